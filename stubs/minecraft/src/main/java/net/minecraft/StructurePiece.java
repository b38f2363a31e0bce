// Stand-in for Minecraft's StructurePiece.
package net.minecraft;

public abstract class StructurePiece {
	protected final class_3773 type;
	protected class_3341 boundingBox;

	protected StructurePiece(class_3773 type, class_3341 boundingBox) { this.type = type; this.boundingBox = boundingBox; }

	/**
	 * Only the id type and BB are used; Minecraft also reads orientation and chain length.
	 */
	protected StructurePiece(class_3773 type, class_2487 nbt) {
		this.type = type;
		int[] bb = ((class_2520.IntArray) nbt.method_10580("BB")).values;
		boundingBox = new class_3341(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]);
	}

	public class_3341 getBoundingBox() { return boundingBox; }
	public class_2338 getCenter() { return new class_2338((boundingBox.minX + boundingBox.maxX) / 2, boundingBox.minY, (boundingBox.minZ + boundingBox.maxZ) / 2); }

	public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 box, class_1923 chunkPos, class_2338 pivot);

	protected abstract void method_14943(class_6625 context, class_2487 nbt);

	public final class_2487 toNbt(class_6625 context) {
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", class_7923.field_41146.method_10221(type).toString());
		// No orientation (O) or chain length (GD) is written, unlike Minecraft.
		nbt.method_10566("BB", new class_2520.IntArray(new int[] {boundingBox.minX, boundingBox.minY, boundingBox.minZ, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ}));
		method_14943(context, nbt);
		return nbt;
	}
}
