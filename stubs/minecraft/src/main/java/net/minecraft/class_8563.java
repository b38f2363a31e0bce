// Stand-in for Minecraft's ChunkLevels.
package net.minecraft;

public final class class_8563 {
	public static int method_51829(class_2806 status) { return 33 + class_2806.FULL.index - status.index; }
}
