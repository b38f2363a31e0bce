// Stand-in for Minecraft's ChunkGenerator.
package net.minecraft;

public abstract class class_2794 {
	protected final BiomeSource biomeSource;

	protected class_2794(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

	public BiomeSource method_12098() { return biomeSource; }
	public abstract int method_16398();

	/** The generated block at a position, before any change. */
	public abstract class_2680 blockAt(int x, int y, int z);

	public int method_16397(int x, int z, class_2902.class_2903 type, HeightLimitView world, class_7138 noise) {
		// Scans only below y 160 whatever the world's top, and ignores the noise argument;
		// Minecraft's generators sample their own terrain.
		for (int y = Math.min(world.method_31600(), 160) - 1; y >= world.method_31607(); y--) if (type.counts(blockAt(x, y, z))) return y + 1;
		return world.method_31607();
	}

	/** Records a start of the entry's structure here when it has pieces. */
	public boolean method_41044(class_7059.class_7060 entry, class_5138 structureAccess, class_5455 regs, class_7138 noise, class_3485 templates,
								long seed, class_2791 chunk, class_1923 chunkPos, class_4076 section) {
		class_3195 structure = entry.comp_512().comp_349();
		class_5819 random = new class_5819(seed ^ chunkPos.method_8324() * 0x9E3779B97F4A7C15L ^ entry.comp_512().toString().hashCode());
		HeightLimitView view = structureAccess.world();
		class_3449 start = structure.createStart(new class_3195.class_7149(regs, this, biomeSource, noise, templates, random, seed, chunkPos, view, b -> true));
		if (start == null || !start.method_16657()) return false;
		chunk.setStructureStart(structure, start);
		return true;
	}
}
