// Stand-in for Danny's AOT's VillagerTransformTracker.
package daot;

import java.util.*;

import net.minecraft.*;

public final class VillagerTransformTracker {
	private record Pending(UUID villager, class_3218 world, int potency, int[] ticksLeft) {}
	private static final List<Pending> PENDING = new ArrayList<>();

	public static void injectVillager(class_1646 villager, String owner, boolean royal, int potency) {
		startTransformation(villager, (class_3218) villager.method_37908(), 20, potency);
	}

	public static void injectPlayer(class_3222 player, String owner, boolean royal, int potency) {
		daot.network.ModNetworking.initiatePureTitanShift(player, player.method_51469(), owner, potency);
	}

	public static void startTransformation(class_1646 villager, class_3218 world, int delay, int potency) {
		PENDING.add(new Pending(villager.method_5667(), world, potency, new int[] {delay}));
	}

	/** Due villagers that still live become titans. */
	public static void tick() {
		for (Pending p : new ArrayList<>(PENDING))
			if (--p.ticksLeft()[0] <= 0) {
				PENDING.remove(p);
				if (p.world().method_14190(p.villager()) instanceof class_1646 villager && villager.method_5805()) spawnTitanFromVillager(villager, p.world(), p.potency());
			}
	}

	public static void spawnTitanFromVillager(class_1646 villager, class_3218 world, int potency) {
		villager.discard();
		spawnShiftPureTitan(world, villager.method_23317(), villager.method_23318(), villager.method_23321(), villager.method_36454(), null, false, potency);
	}

	public static class_1588 spawnShiftPureTitan(class_3218 world, double x, double y, double z, float yaw, String owner, boolean excludeCrawler, int potency) {
		PureTitan titan = DannysAot.PURE_TITAN.method_5883(world);
		titan.method_5808(x, y, z, yaw, 0);
		world.method_8649(titan);
		return titan;
	}

	static void clear() { PENDING.clear(); }

	static boolean isTitan(class_1297 e) { return e instanceof PureTitan || e instanceof ShifterTitan; }
}
