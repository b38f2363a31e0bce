// Stand-in for Minecraft's Recipe: read from data/<ns>/recipe by its serializer's codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface Recipe<T extends class_9694> {
	Codec<Recipe<?>> CODEC = Codec.STRING.<class_1865<?>>comapFlatMap(id -> {
		class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.of(id));
		return serializer == null ? com.mojang.serialization.DataResult.error(() -> "Unknown recipe type " + id) : com.mojang.serialization.DataResult.success(serializer);
	}, s -> class_7923.field_41189.method_10221(s).toString()).dispatch("type", Recipe::method_8119, class_1865::codec);

	boolean method_8115(T input, class_1937 world);
	class_1799 method_8116(T input, class_7225.class_7874 lookup);
	boolean method_8113(int width, int height);
	class_1865<?> method_8119();

	default class_2371<class_1799> method_8111(T input) { return class_2371.method_10213(input.method_59983(), class_1799.field_8037); }
}
