// Stand-in for Minecraft's StructurePlacement.
package net.minecraft;

public abstract class StructurePlacement {
	public abstract boolean isStartChunk(long seed, int chunkX, int chunkZ);

	/**
	 * The locate offset that Minecraft adds is ignored.
	 */
	public class_2338 method_41636(class_1923 chunk) { return new class_2338(chunk.getStartX(), 0, chunk.getStartZ()); }
}
