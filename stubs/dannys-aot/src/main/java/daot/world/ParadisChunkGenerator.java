// Stand-in for Danny's AOT's Paradis generator.
package daot.world;

import net.minecraft.*;

public class ParadisChunkGenerator extends class_2794 {
	private static final int[][] DISTRICTS = {{0, 0}, {600, 0}, {0, 600}, {-600, 0}};

	public ParadisChunkGenerator(class_2378<class_1959> biomes) { super((x, y, z, sampler) -> biomes.getEntry(class_2960.method_60655("dannys-aot", "paradis")).orElseThrow()); }

	public static int[][] getAllDistrictCenters() { return DISTRICTS; }
	public static int getVillageRadius() { return 120; }

	@Override public int method_16398() { return 63; }

	@Override public class_2680 blockAt(int x, int y, int z) {
		if (y == -64) return class_2246.BEDROCK.method_9564();
		if (y < -64 || y > 63) return class_2246.AIR.method_9564();
		return (y < 60 ? class_2246.STONE : y < 63 ? class_2246.DIRT : class_2246.GRASS_BLOCK).method_9564();
	}
}
