// Stand-in for Minecraft's NoiseConfig.
package net.minecraft;

public record class_7138(long seed) {
	public BiomeSource.MultiNoiseSampler method_42371() { return new BiomeSource.MultiNoiseSampler(); }
}
