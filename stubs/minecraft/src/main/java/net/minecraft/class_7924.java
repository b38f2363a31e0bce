// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<PointOfInterestType>> field_41212 = key("point_of_interest_type");
	public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");
	public static final class_5321<class_2378<class_3195>> field_41246 = key("worldgen/structure");
	public static final class_5321<class_2378<class_7059>> field_41248 = key("worldgen/structure_set");
	public static final class_5321<class_2378<class_1959>> BIOME = key("worldgen/biome");

	private static <T> class_5321<class_2378<T>> key(String id) { return class_5321.ofRegistry(class_2960.method_60656(id)); }
}
