// Stand-in for Minecraft's LookAtMobTask.
package net.minecraft;

public class class_4119 {
	public static void run(class_3218 world, class_1646 villager) {
		for (class_1309 e : BrainSteps.visible(world, villager, 8))
			if (e.method_5864() == class_1299.field_6077) { BrainSteps.remember(villager, "look_target", e); villager.method_5988().method_6226(e, 10, 10); return; }
		BrainSteps.remember(villager, "look_target", null);
	}
}
