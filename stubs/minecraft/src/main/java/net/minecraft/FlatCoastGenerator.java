// Stand-in part of Minecraft: the Overworld's generator. Flat land (ground top y 63) west of x 64,
// a beach from x 48, shallow sea (floor top y 55, water to y 62) from x 64 eastward.
package net.minecraft;

public class FlatCoastGenerator extends class_2794 {
	public static final int COAST = 64, BEACH = 48;

	public FlatCoastGenerator(class_2378<class_1959> biomes) {
		super((x, y, z, sampler) -> biomes.getEntry(class_2960.method_60656((x << 2) >= COAST ? "ocean" : (x << 2) >= BEACH ? "beach" : "plains")).orElseThrow());
	}

	@Override public int method_16398() { return 63; }

	@Override public class_2680 blockAt(int x, int y, int z) {
		boolean sea = x >= COAST;
		int ground = sea ? 55 : 63;
		if (y < -63) return y == -64 ? class_2246.BEDROCK.method_9564() : class_2246.AIR.method_9564();
		if (y < ground - 3) return class_2246.STONE.method_9564();
		if (y <= ground) return (sea || x >= BEACH ? class_2246.SAND : y < ground ? class_2246.DIRT : class_2246.GRASS_BLOCK).method_9564();
		if (sea && y <= 62) return class_2246.WATER.method_9564();
		return class_2246.AIR.method_9564();
	}
}
