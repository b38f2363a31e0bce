// Stand-in for Danny's AOT's networking handlers.
package daot.network;

import daot.*;

import net.minecraft.*;

import static daot.TitanPowerType.*;

public final class ModNetworking {
	/** Shifts into the titan of the player's power, if it has one. */
	public static void handleTitanShift(class_3222 player, class_3218 world) {
		TitanPowerType power = TitanPowerData.get(world).getPlayerPower(player.method_5667());
		if (power == null) return;
		double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();
		float yaw = player.method_36454();
		switch (power) {
			case ATTACK -> spawnAttackTitan(player, world, x, y, z, yaw);
			case COLOSSAL -> spawnColossalTitan(player, world, x, y, z, yaw);
			case ARMORED -> spawnArmoredTitan(player, world, x, y, z, yaw);
			case BEAST -> spawnBeastTitan(player, world, x, y, z, yaw);
			case FEMALE -> spawnFemaleTitan(player, world, x, y, z, yaw);
			case WARHAMMER -> spawnWarhammerTitan(player, world, x, y, z, yaw);
			case CART -> spawnCartShifterTitan(player, world, x, y, z, yaw);
			case FOUNDING -> spawnFoundingTitan(player, world, x, y, z, yaw);
			case JAW -> spawn(player, world, x, y, z, yaw, JAW);
		}
	}

	public static void handleTeaseShift(class_3222 player, class_3218 world) { handleTitanShift(player, world); }
	public static void forceShiftPlayer(class_3222 player) { handleTitanShift(player, player.method_51469()); }

	public static void initiatePureTitanShift(class_3222 player, class_3218 world, String owner, int potency) {
		spawnPureTitan(player, world, player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), potency);
	}

	public static void spawnPureTitan(class_3222 player, class_3218 world, double x, double y, double z, float yaw, int potency) {
		PureTitan titan = DannysAot.PURE_TITAN.method_5883(world);
		titan.method_5808(x, y, z, yaw, 0);
		world.method_8649(titan);
		player.startRiding(titan);
		player.method_7353(class_2561.method_43470("You shifted into a pure titan"), false);
	}

	public static void spawnColossalTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, COLOSSAL); }
	public static void spawnFoundingTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, FOUNDING); }
	public static void spawnAttackTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, ATTACK); }
	public static void spawnTripleTTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, null); }
	public static void spawnTestShifterTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, null); }
	public static void spawnCartShifterTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, CART); }
	public static void spawnOgreShifterTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, null); }
	public static void spawnArmoredTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, ARMORED); }
	public static void spawnFemaleTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, FEMALE); }
	public static void spawnBeastTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, BEAST); }
	public static void spawnWarhammerTitan(class_3222 p, class_3218 w, double x, double y, double z, float yaw) { spawn(p, w, x, y, z, yaw, WARHAMMER); }

	private static void spawn(class_3222 player, class_3218 world, double x, double y, double z, float yaw, TitanPowerType power) {
		ShifterTitan titan = DannysAot.SHIFTER_TITAN.method_5883(world);
		titan.power = power;
		titan.method_5808(x, y, z, yaw, 0);
		world.method_8649(titan);
		player.startRiding(titan);
		player.method_7353(class_2561.method_43470("You shifted into the " + (power == null ? "shifter" : power.tag) + " titan"), false);
	}

	/** Hands the titan's power to the player and lets the titan fall. */
	public static void handlePowerTransferToPlayer(class_3222 player, TitanPowerType power, class_1297 titan, class_3218 world) {
		if (power == null) return;
		TitanPowerHelper.grantPowerToPlayer(player, power, world);
		titan.discard();
	}
}
