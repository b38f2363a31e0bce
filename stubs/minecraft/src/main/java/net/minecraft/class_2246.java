// Stand-in for Minecraft's Blocks.
package net.minecraft;

import static net.minecraft.class_4970.class_2251.method_9637;

public final class class_2246 {
	public static final class_2248 AIR = register("air", method_9637().air());
	public static final class_2248 STONE = register("stone");
	public static final class_2248 BEDROCK = register("bedrock");
	public static final class_2248 DIRT = register("dirt");
	public static final class_2248 GRASS_BLOCK = register("grass_block");
	public static final class_2248 SAND = register("sand");
	public static final class_2248 GRAVEL = register("gravel");
	public static final class_2248 WATER = register("water", method_9637().liquid());
	public static final class_2248 field_10445 = register("cobblestone");
	public static final class_2248 field_10037 = register("spruce_log", method_9637().method_9626(class_2498.field_11547));
	public static final class_2248 field_10092 = register("magma_block");
	public static final class_2248 field_10029 = register("cactus", method_9637().nonSolid());
	public static final class_2248 field_17350 = register("campfire", method_9637().nonSolid());
	public static final class_2248 field_23860 = register("soul_campfire", method_9637().nonSolid());
	public static final class_2248 field_16336 = register("lectern", method_9637().method_9632(2.5F).method_9626(class_2498.field_11547));
	public static final class_2248 OAK_PLANKS = register("oak_planks", method_9637().method_9626(class_2498.field_11547));
	public static final class_2248 STRUCTURE_BLOCK = register("structure_block");
	public static final class_2248 WHITE_WOOL = register("white_wool");

	private static class_2248 register(String id) { return register(id, method_9637()); }

	private static class_2248 register(String id, class_4970.class_2251 settings) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(settings));
	}
}
