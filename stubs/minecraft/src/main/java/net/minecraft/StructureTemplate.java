// Stand-in for Minecraft's StructureTemplate.
package net.minecraft;

import java.util.*;

public record StructureTemplate(class_2338 size, Map<class_2338, class_2680> blocks) {
	static StructureTemplate fromNbt(class_2487 nbt) {
		class_2499 size = nbt.method_10554("size", class_2520.INT);
		class_2499 palette = nbt.method_10554("palette", class_2520.COMPOUND), list = nbt.method_10554("blocks", class_2520.COMPOUND);
		Map<class_2338, class_2680> blocks = new HashMap<>();
		for (int i = 0; i < list.size(); i++) {
			class_2487 block = list.method_10602(i);
			class_2499 pos = block.method_10554("pos", class_2520.INT);
			class_2248 b = class_7923.field_41175.method_10223(class_2960.of(palette.method_10602(block.method_10550("state")).method_10558("Name")));
			// Only the block's default state is kept; palette Properties, block entity data and
			// entities are dropped, unlike Minecraft.
			if (b != null && pos.size() == 3) blocks.put(new class_2338(n(pos, 0), n(pos, 1), n(pos, 2)), b.method_9564());
		}
		return new StructureTemplate(size.size() == 3 ? new class_2338(n(size, 0), n(size, 1), n(size, 2)) : new class_2338(0, 0, 0), blocks);
	}

	private static int n(class_2499 list, int i) { return ((class_2520.Value) list.get(i)).number().intValue(); }

	/** The local position rotated about the pivot and moved to the origin. */
	public static class_2338 transform(class_2338 local, class_3492 placement, class_2338 origin) {
		class_2338 pivot = placement.getPosition();
		int dx = local.method_10263() - pivot.method_10263(), dz = local.method_10260() - pivot.method_10260();
		// Only rotation is applied; Minecraft also mirrors.
		class_2338 r = new class_2338(dx, 0, dz).method_10070(placement.method_15113());
		return new class_2338(pivot.method_10263() + r.method_10263(), local.method_10264(), pivot.method_10260() + r.method_10260()).method_10081(origin);
	}
}
