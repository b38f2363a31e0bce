// Stand-in for Danny's AOT's shifter titan.
package daot;

import net.minecraft.*;

public class ShifterTitan extends class_1588 {
	public TitanPowerType power;

	public ShifterTitan(class_1299<? extends ShifterTitan> type, class_1937 world) { super(type, world); }

	@Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); if (power != null) nbt.method_10582("Power", power.name()); }
	@Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); power = nbt.method_10545("Power") ? TitanPowerType.valueOf(nbt.method_10558("Power")) : null; }
}
