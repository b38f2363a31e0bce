// Stand-in for Minecraft's SpreadType.
package net.minecraft;

public enum class_6873 {
	field_36421, TRIANGULAR;

	public int get(class_5819 random, int bound) { return this == field_36421 ? random.method_43048(bound) : (random.method_43048(bound) + random.method_43048(bound)) / 2; }
}
