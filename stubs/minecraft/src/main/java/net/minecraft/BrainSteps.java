// Stand-in part of Minecraft: villager brain step helpers.
package net.minecraft;

import java.util.*;

final class BrainSteps {
	/** Living entities the villager sees within range, nearest first. */
	static List<class_1309> visible(class_3218 world, class_1646 villager, double range) {
		return world.method_8390(class_1309.class, villager.method_5829().method_1014(range), e -> e != villager && e.method_5805() && villager.method_5985().method_6369(e))
				.stream().sorted(Comparator.comparingDouble(villager::method_5858)).toList();
	}

	static void remember(class_1646 villager, String memory, class_1297 entity) {
		if (entity == null) villager.memories.remove("minecraft:" + memory);
		else villager.memories.put("minecraft:" + memory, uuid(entity));
	}

	static class_2520 uuid(class_1297 e) { class_2487 tag = new class_2487(); tag.method_25927("id", e.method_5667()); return tag.method_10580("id"); }
}
