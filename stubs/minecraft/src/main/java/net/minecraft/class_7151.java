// Stand-in for Minecraft's StructureType: names a structure's codec.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_7151<S extends class_3195> {
	MapCodec<S> codec();
}
