// Stand-in for Minecraft's VillagerBreedTask.
package net.minecraft;

public class class_4111 {
	public static void run(class_3218 world, class_1646 villager) {
		if (villager.method_6109() || villager.method_5618() != 0) { villager.breedTicks = 0; return; }
		class_1296 partner = world.method_8390(class_1296.class, villager.method_5829().method_1014(3),
						e -> e != villager && e.method_5805() && !e.method_6109() && e.method_5618() == 0)
				.stream().min(java.util.Comparator.comparingDouble(villager::method_5858)).orElse(null);
		if (partner == null || partner.method_5864() != class_1299.field_6077) { BrainSteps.remember(villager, "breed_target", null); villager.breedTicks = 0; return; }
		BrainSteps.remember(villager, "breed_target", partner);
		if (++villager.breedTicks < 40) return;
		villager.breedTicks = 0;
		class_1296 child = villager.method_5613(world, partner);
		if (child == null) return;
		villager.method_5614(6000);
		partner.method_5614(6000);
		child.method_5614(-24000);
		child.method_5808(villager.method_23317(), villager.method_23318(), villager.method_23321(), 0, 0);
		world.method_8649(child);
	}
}
