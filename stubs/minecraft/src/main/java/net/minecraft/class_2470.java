// Stand-in for Minecraft's BlockRotation.
package net.minecraft;

public enum class_2470 {
	field_11467, field_11463, field_11464, field_11465;

	public static class_2470 method_16548(class_5819 random) { return values()[random.method_43048(4)]; }
}
