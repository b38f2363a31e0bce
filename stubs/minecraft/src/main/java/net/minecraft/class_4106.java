// Stand-in for Minecraft's FindEntityTask.
package net.minecraft;

public class class_4106 {
	public static void run(class_3218 world, class_1646 villager) {
		for (class_1309 e : BrainSteps.visible(world, villager, 8))
			if (e.method_5864() == class_1299.field_6077 && villager.method_5858(e) > 4) { BrainSteps.remember(villager, "walk_target", e); return; }
		BrainSteps.remember(villager, "walk_target", null);
	}
}
