// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	public class_1728 currentScreenHandler;

	public class_3222(MinecraftServer server, class_3218 world, String name) { super(world, name); field_13995 = server; }

	public class_3218 method_51469() { return (class_3218) method_37908(); }

	/**
	 * The overlay flag is ignored and the text is printed to the console under the player's name;
	 * nothing goes to a client as in Minecraft.
	 */
	@Override public void method_7353(class_2561 message, boolean overlay) { field_13995.console().toPlayer(getNameString(), message.getString()); }

	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		method_5848();
		if (world != method_37908()) {
			method_37908().removeEntity(this);
			setWorld(world);
			method_5808(x, y, z, yaw, pitch);
			world.method_8649(this);
		} else method_5808(x, y, z, yaw, pitch);
	}
}
