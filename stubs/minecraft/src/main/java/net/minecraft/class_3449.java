// Stand-in for Minecraft's StructureStart.
package net.minecraft;

import java.util.*;

public class class_3449 {
	private final class_3195 structure;
	private final class_1923 pos;
	private final List<StructurePiece> children;

	public class_3449(class_3195 structure, class_1923 pos, List<StructurePiece> children) { this.structure = structure; this.pos = pos; this.children = children; }

	public class_3195 getStructure() { return structure; }
	public boolean method_16657() { return !children.isEmpty(); }
	public class_1923 method_34000() { return pos; }

	/** Places the parts of every piece that fall in the chunk's box. */
	public void place(class_3218 world, class_5138 access, class_2794 generator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos) {
		// Each piece gets its own centre as pivot; Minecraft passes the first piece's centre to
		// every piece and also runs the structure's post-placement step.
		for (StructurePiece piece : children)
			if (piece.getBoundingBox().intersects(chunkBox)) piece.method_14931(world, access, generator, random, chunkBox, chunkPos, piece.getCenter());
	}

	public class_2487 toNbt(class_6625 context) {
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", context.registries().get(class_7924.field_41246).method_10221(structure).toString());
		nbt.method_10569("ChunkX", pos.field_9181);
		nbt.method_10569("ChunkZ", pos.field_9180);
		class_2499 list = new class_2499();
		children.forEach(p -> list.add(p.toNbt(context)));
		nbt.method_10566("Children", list);
		return nbt;
	}

	public static class_3449 fromNbt(class_6625 context, class_2487 nbt) {
		class_3195 structure = context.registries().get(class_7924.field_41246).method_10223(class_2960.of(nbt.method_10558("id")));
		if (structure == null) return null;
		List<StructurePiece> pieces = new ArrayList<>();
		for (class_2520 e : nbt.method_10554("Children", class_2520.COMPOUND).elements()) {
			class_2487 tag = (class_2487) e;
			class_3773 type = class_7923.field_41146.method_10223(class_2960.of(tag.method_10558("id")));
			if (type != null) pieces.add(type.load(context, tag));
		}
		return new class_3449(structure, new class_1923(nbt.method_10550("ChunkX"), nbt.method_10550("ChunkZ")), pieces);
	}
}
