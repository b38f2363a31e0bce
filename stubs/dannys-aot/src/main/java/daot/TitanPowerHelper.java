// Stand-in for Danny's AOT's TitanPowerHelper.
package daot;

import net.minecraft.*;

public final class TitanPowerHelper {
	public static void grantPowerToPlayer(class_3222 player, TitanPowerType power, class_3218 world) {
		TitanPowerData.get(world).addPlayerToPower(player.method_5667(), power);
		player.addCommandTag(power.tag);
		player.addCommandTag("titan_bloodline");
		player.method_7353(class_2561.method_43470("You inherited the " + power.name().toLowerCase() + " titan"), false);
	}

	public static void transformTitanToVillager(class_1588 titan, TitanPowerType power, class_3218 world) {
		class_1646 villager = class_1299.field_6077.method_5883(world);
		if (villager == null) return;
		villager.method_5808(titan.method_23317(), titan.method_23318(), titan.method_23321(), titan.method_36454(), 0);
		titan.discard();
		world.method_8649(villager);
		if (power != null) TitanPowerData.get(world).setPower(villager.method_5667(), power);
	}
}
