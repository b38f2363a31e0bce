// Stand-in for Minecraft's VillagerBabiesSensor.
package net.minecraft;

public class class_4257 {
	public static void sense(class_3218 world, class_1646 villager) {
		class_2499 babies = new class_2499();
		for (class_1309 e : BrainSteps.visible(world, villager, 16))
			if (e.method_5864() == class_1299.field_6077 && e.method_6109()) babies.add(BrainSteps.uuid(e));
		if (babies.isEmpty()) villager.memories.remove("minecraft:visible_villager_babies");
		else villager.memories.put("minecraft:visible_villager_babies", babies);
	}
}
