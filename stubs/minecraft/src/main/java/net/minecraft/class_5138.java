// Stand-in for Minecraft's StructureAccessor.
package net.minecraft;

public class class_5138 {
	private final class_1936 field_24404;

	public class_5138(class_1936 world) { field_24404 = world; }

	HeightLimitView world() { return field_24404; }
}
