// Stand-in for Minecraft's MeetVillagerTask.
package net.minecraft;

public class class_4124 {
	public static void run(class_3218 world, class_1646 villager) {
		for (class_1309 e : BrainSteps.visible(world, villager, 2))
			if (e.method_5864() == class_1299.field_6077 && class_4215.canMeet(villager, e)) { BrainSteps.remember(villager, "gossiped_with", e); return; }
	}
}
