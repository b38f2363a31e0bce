// Stand-in for Minecraft's Blocks: the ones the mod names and the terrain's.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 AIR = register("air", class_4970.class_2251.method_9637().air());
	public static final class_2248 STONE = register("stone", class_4970.class_2251.method_9637());
	public static final class_2248 BEDROCK = register("bedrock", class_4970.class_2251.method_9637());
	public static final class_2248 DIRT = register("dirt", class_4970.class_2251.method_9637());
	public static final class_2248 GRASS_BLOCK = register("grass_block", class_4970.class_2251.method_9637());
	public static final class_2248 SAND = register("sand", class_4970.class_2251.method_9637());
	public static final class_2248 GRAVEL = register("gravel", class_4970.class_2251.method_9637());
	public static final class_2248 WATER = register("water", class_4970.class_2251.method_9637().liquid());
	public static final class_2248 field_10445 = register("cobblestone", class_4970.class_2251.method_9637());
	public static final class_2248 field_10037 = register("spruce_log", class_4970.class_2251.method_9637().method_9626(class_2498.field_11547));
	public static final class_2248 field_10092 = register("magma_block", class_4970.class_2251.method_9637());
	public static final class_2248 field_10029 = register("cactus", class_4970.class_2251.method_9637().nonSolid());
	public static final class_2248 field_17350 = register("campfire", class_4970.class_2251.method_9637().nonSolid());
	public static final class_2248 field_23860 = register("soul_campfire", class_4970.class_2251.method_9637().nonSolid());
	public static final class_2248 field_16336 = register("lectern", class_4970.class_2251.method_9637().method_9632(2.5F).method_9626(class_2498.field_11547));
	public static final class_2248 OAK_PLANKS = register("oak_planks", class_4970.class_2251.method_9637().method_9626(class_2498.field_11547));
	public static final class_2248 STRUCTURE_BLOCK = register("structure_block", class_4970.class_2251.method_9637());
	public static final class_2248 WHITE_WOOL = register("white_wool", class_4970.class_2251.method_9637());

	private class_2246() {
	}

	private static class_2248 register(String id, class_4970.class_2251 settings) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(settings));
	}
}
