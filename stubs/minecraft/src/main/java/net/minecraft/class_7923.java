// Stand-in for Minecraft's Registries.
package net.minecraft;

public final class class_7923 {
	/**
	 * Holds only these twelve registries, each created empty, where Minecraft's registry set is
	 * far larger.
	 */
	public static final class_2378<class_2248> field_41175 = create("block");
	public static final class_2378<class_1299<?>> field_41177 = create("entity_type");
	public static final class_2378<class_1792> field_41178 = create("item");
	public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
	public static final class_2378<VillagerType> field_41194 = create("villager_type");
	public static final class_2378<class_3852> field_41195 = create("villager_profession");
	public static final class_2378<class_3773> field_41146 = create("worldgen/structure_piece");
	public static final class_2378<class_7151<?>> field_41147 = create("worldgen/structure_type");
	public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");
	public static final class_2378<PointOfInterestType> POINT_OF_INTEREST_TYPE = create("point_of_interest_type");
	public static final class_2378<class_1842> POTION = create("potion");
	public static final class_2378<class_3414> SOUND_EVENT = create("sound_event");

	private static <T> class_2378<T> create(String id) { return new class_2378<>(class_5321.ofRegistry(class_2960.method_60656(id))); }
}
