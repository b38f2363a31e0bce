// Stand-in for Minecraft's ChunkStatus.
package net.minecraft;

public final class class_2806 {
	public static final class_2806 EMPTY = new class_2806("empty", 0);
	public static final class_2806 field_16423 = new class_2806("structure_starts", 1);
	/**
	 * Only three statuses exist here; Minecraft has many more stages.
	 */
	public static final class_2806 FULL = new class_2806("full", 2);
	private final String id;
	final int index;

	private class_2806(String id, int index) { this.id = id; this.index = index; }

	public boolean isAtLeast(class_2806 other) { return index >= other.index; }
	@Override public String toString() { return id; }
}
