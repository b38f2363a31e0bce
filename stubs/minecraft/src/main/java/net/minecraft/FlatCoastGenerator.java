// Stand-in part of Minecraft: the Overworld's generator, flat land by a straight coast.
package net.minecraft;

import static net.minecraft.class_2246.*;

public class FlatCoastGenerator extends class_2794 {
	public static final int COAST = 64, BEACH = 48;

	public FlatCoastGenerator(class_2378<class_1959> biomes) {
		super((x, y, z, sampler) -> biomes.getEntry(class_2960.method_60656((x << 2) >= COAST ? "ocean" : (x << 2) >= BEACH ? "beach" : "plains")).orElseThrow());
	}

	@Override public int method_16398() { return 63; }

	@Override public class_2680 blockAt(int x, int y, int z) {
		boolean sea = x >= COAST;
		int ground = sea ? 55 : 63;
		if (y < -63) return y == -64 ? BEDROCK.method_9564() : AIR.method_9564();
		if (y < ground - 3) return STONE.method_9564();
		if (y <= ground) return (sea || x >= BEACH ? SAND : y < ground ? DIRT : GRASS_BLOCK).method_9564();
		if (sea && y <= 62) return WATER.method_9564();
		return AIR.method_9564();
	}
}
