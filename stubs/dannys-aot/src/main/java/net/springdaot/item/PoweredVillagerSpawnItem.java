// Stand-in for Danny's AOT's powered villager spawn egg.
package net.springdaot.item;

import daot.*;

import net.minecraft.*;

public class PoweredVillagerSpawnItem extends class_1792 {
	private final TitanPowerType power;

	public PoweredVillagerSpawnItem(class_1793 settings, TitanPowerType power) { super(settings); this.power = power; }

	@Override public class_1269 method_7884(class_1838 context) {
		return class_1826.spawn(context, class_1299.field_6077, v -> TitanPowerData.get((class_3218) v.method_37908()).setPower(v.method_5667(), power));
	}
}
