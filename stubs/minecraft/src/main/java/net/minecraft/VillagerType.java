// Stand-in for Minecraft's VillagerType.
package net.minecraft;

public record VillagerType(String name) {
	/**
	 * Only plains exists here; Minecraft has seven types.
	 */
	public static final VillagerType PLAINS = class_2378.method_10230(class_7923.field_41194, class_2960.method_60656("plains"), new VillagerType("plains"));
}
