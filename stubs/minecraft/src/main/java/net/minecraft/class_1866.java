// Stand-in for Minecraft's SpecialRecipeSerializer.
package net.minecraft;

import com.mojang.serialization.*;

public class class_1866<T extends class_1852> implements class_1865<T> {
	private final MapCodec<T> codec;

	public class_1866(Factory<T> factory) {
		codec = Codec.STRING.xmap(s -> class_7710.valueOf(s.toUpperCase(java.util.Locale.ROOT)), class_7710::id)
				.optionalFieldOf("category", class_7710.MISC).xmap(factory::create, class_1852::getCategory);
	}

	@Override public MapCodec<T> codec() { return codec; }

	public interface Factory<T> {
		T create(class_7710 category);
	}
}
