// Stand-in for Minecraft's RecipeSerializer.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T extends Recipe<?>> {
	MapCodec<T> codec();
}
