// Stand-in for Minecraft's FindInteractionTargetTask.
package net.minecraft;

public class class_4109 {
	public static void run(class_3218 world, class_1646 villager) {
		for (class_1309 e : BrainSteps.visible(world, villager, 5))
			if (e.method_5864() == class_1299.field_6077) { BrainSteps.remember(villager, "interaction_target", e); return; }
		BrainSteps.remember(villager, "interaction_target", null);
	}
}
