// Stand-in for Minecraft's Recipe.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface Recipe<T extends class_9694> {
	Codec<Recipe<?>> CODEC = DataPacks.idCodec(class_7923.field_41189, "recipe type").dispatch("type", Recipe::method_8119, class_1865::codec);

	boolean method_8115(T input, class_1937 world);
	class_1799 method_8116(T input, class_7225.class_7874 lookup);
	boolean method_8113(int width, int height);
	class_1865<?> method_8119();

	/**
	 * Every remainder is empty here; Minecraft's default gives each slot's crafting remainder
	 * item.
	 */
	default class_2371<class_1799> method_8111(T input) { return class_2371.method_10213(input.method_59983(), class_1799.field_8037); }
}
