// Stand-in for Minecraft's BiomeSource.
package net.minecraft;

public interface BiomeSource {
	class_6880<class_1959> method_38109(int x, int y, int z, MultiNoiseSampler sampler);

	/** Stand-in for Minecraft's MultiNoiseSampler (biomes here need no noise). */
	record MultiNoiseSampler() {}
}
