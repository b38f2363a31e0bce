// Stand-in for Minecraft's StructurePieceType.
package net.minecraft;

public interface class_3773 {
	StructurePiece load(class_6625 context, class_2487 nbt);
}
