// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft;

public final class class_1740 {
	public static final class_6880<ArmorMaterial> field_7897 = class_6880.of(new ArmorMaterial("leather"));
	public static final class_6880<ArmorMaterial> IRON = class_6880.of(new ArmorMaterial("iron"));
}
