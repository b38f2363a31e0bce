/*
 * Places one template for a site kind. Before the template is stamped, it fills block columns
 * under the footprint downward until each column reaches a solid block with no fluid. The kind and
 * rotation are written to NBT, so the saved-piece constructor can rebuild the same placement
 * settings when the piece is loaded again. The column positions come from MarleyStructure.rotate,
 * which the structure's terrain check also uses, so the filled columns line up with the rotated
 * template.
 */
package dev.paradis.eldians.marley.world;

import dev.paradis.eldians.EldianNpcs;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3470;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3793;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

/** Template piece for a Marley site that fills foundation columns beneath itself down to solid ground. */
public final class MarleyPiece extends class_3470 {
	/**
	 * Picks the template id and the footprint width, and is the value saved under "Kind".
	 */
	private final SiteKind kind;

	public MarleyPiece(class_3485 manager, SiteKind kind, class_2338 pos, class_2470 rotation) {
		super(MarleySites.PIECE, 0, manager, EldianNpcs.id("marley/" + kind.id()), EldianNpcs.id("marley/" + kind.id()).toString(), placement(kind, rotation), pos);

		this.kind = kind;
	}

	public MarleyPiece(class_3485 manager, class_2487 nbt) {
		// Kind and Rot are read from the tag inside the placement lambda because the field is not
		// set yet during the super call. An unknown Kind or Rot makes parse or valueOf throw.
		super(MarleySites.PIECE, nbt, manager, id -> placement(SiteKind.parse(nbt.method_10558("Kind")), class_2470.valueOf(nbt.method_10558("Rot"))));

		this.kind = SiteKind.parse(nbt.method_10558("Kind"));
	}

	private static class_3492 placement(SiteKind kind, class_2470 rotation) {
		// The rotation pivots on the footprint centre at width / 2 on x and z, e.g. 24,0,24 for a
		// 49-wide dock. This matches the half that MarleyStructure.rotate uses.
		return new class_3492().method_15123(rotation).method_15119(new class_2338(kind.width / 2, 0, kind.width / 2)).method_15133(false).method_15131(true).method_16184(class_3793.field_16718);
	}

	@Override
	protected void method_14943(class_6625 context, class_2487 nbt) {
		super.method_14943(context, nbt);

		nbt.method_10582("Kind", this.kind.id());
		nbt.method_10582("Rot", this.field_15434.method_15113().name());
	}

	@Override
	protected void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random, class_3341 boundingBox) {
		// Metadata markers unused.
	}

	@Override
	public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 boundingBox, class_1923 chunkPos, class_2338 pivot) {
		// Returns before calling super when the world's key is not class_1937.field_25179, so in
		// that case neither the columns nor the template are placed.
		if (!world.method_8410().method_27983().equals(class_1937.field_25179)) return;

		int half = this.kind.width / 2;

		for (int x = 0; x < this.kind.width; x++) {
			for (int z = 0; z < this.kind.width; z++) {
				// For docks, rows with z of 24 or more are the seaward part, which matches the z <
				// 24 landward check in MarleyStructure.
				boolean pier = this.kind == SiteKind.DOCK && z >= 24;

				if (pier) {
					// Sparse spur posts under the jetty, not a solid slab
					if (x < 20 || x > 28 || z % 6 != 0 || (x != 20 && x != 28)) continue;
				}

				class_2338 column = MarleyStructure.rotate(x, z, this.field_15434.method_15113(), half).method_10081(this.field_15432);

				// Posts reach at most 18 blocks below the origin and land columns 32. Positions
				// outside the current bounding box are skipped rather than ending the loop, so
				// each call fills only its own slice.
				for (int d = 1; d <= (pier ? 18 : 32); d++) {
					class_2338 p = column.method_10087(d);
					if (!boundingBox.method_14662(p)) continue;

					class_2680 state = world.method_8320(p);
					// Stops at the first block that reports solid and holds no fluid, so air or
					// water above the ground is replaced but the column never cuts into terrain.
					if (state.method_26212(world, p) && state.method_26227().method_15769()) break;

					world.method_8652(p, (pier ? class_2246.field_10037 : class_2246.field_10445).method_9564(), 2);
				}
			}
		}

		// The template is placed only after every column is filled.
		super.method_14931(world, structureAccessor, chunkGenerator, random, boundingBox, chunkPos, pivot);
	}
}
