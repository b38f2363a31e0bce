// Stand-in for Minecraft's EntityModelLayers.
package net.minecraft;

public final class class_5602 {
	public static final EntityModelLayer field_27577 = layer("player");
	public static final EntityModelLayer field_27581 = layer("player_slim");
	public static final EntityModelLayer field_27579 = new EntityModelLayer(class_2960.method_60656("player"), "inner_armor");
	public static final EntityModelLayer field_27580 = new EntityModelLayer(class_2960.method_60656("player"), "outer_armor");

	private static EntityModelLayer layer(String id) { return new EntityModelLayer(class_2960.method_60656(id), "main"); }
}
