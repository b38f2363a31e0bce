// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {
	private final class_1299<? extends class_1308> type;

	public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) { super(settings); this.type = type; }

	@Override public class_1269 method_7884(class_1838 context) { return spawn(context, type, mob -> {}); }

	/** Spawns the type on the clicked block, then hands the mob to then. */
	public static <T extends class_1308> class_1269 spawn(class_1838 context, class_1299<T> type, java.util.function.Consumer<T> then) {
		if (!(context.getWorld() instanceof class_3218 world)) return class_1269.field_5812;
		// Always spawns above the clicked block; Minecraft uses the clicked face and retypes a
		// clicked spawner.
		class_2338 pos = context.getBlockPos().method_10084();
		T mob = type.method_5883(world);
		if (mob == null) return class_1269.field_5814;
		mob.method_5808(pos.method_10263() + .5, pos.method_10264(), pos.method_10260() + .5, 0, 0);
		mob.method_5943(world, world.method_8404(pos), class_3730.field_16465, null);
		world.method_8649(mob);
		then.accept(mob);
		if (!context.getPlayer().method_7337()) context.getStack().method_7934(1);
		return class_1269.field_21466;
	}
}
