// Stand-in for Danny's AOT: a spawn egg that makes a villager holding a titan power.
package net.springdaot.item;

import daot.TitanPowerData;
import daot.TitanPowerType;

import net.minecraft.*;

public class PoweredVillagerSpawnItem extends class_1792 {
	private final TitanPowerType power;

	public PoweredVillagerSpawnItem(class_1793 settings, TitanPowerType power) { super(settings); this.power = power; }

	@Override public class_1269 method_7884(class_1838 context) {
		if (!(context.getWorld() instanceof class_3218 world)) return class_1269.field_5812;
		class_2338 pos = context.getBlockPos().method_10084();
		class_1646 villager = class_1299.field_6077.method_5883(world);
		if (villager == null) return class_1269.field_5814;
		villager.method_5808(pos.method_10263() + .5, pos.method_10264(), pos.method_10260() + .5, 0, 0);
		villager.method_5943(world, world.method_8404(pos), class_3730.field_16465, null);
		world.method_8649(villager);
		TitanPowerData.get(world).setPower(villager.method_5667(), power);
		if (!context.getPlayer().method_7337()) context.getStack().method_7934(1);
		return class_1269.field_21466;
	}
}
