// Stand-in for Minecraft's ChunkSectionPos.
package net.minecraft;

public record class_4076(int x, int y, int z) {
	public static class_4076 from(class_1923 chunk, int sectionY) { return new class_4076(chunk.field_9181, sectionY, chunk.field_9180); }
}
