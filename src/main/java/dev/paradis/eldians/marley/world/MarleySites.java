/*
 * Registers the structure type, whose codec is MarleyStructure.CODEC, and the piece type, whose
 * loader rebuilds a MarleyPiece from saved NBT, both under the id marley_site.
 */
package dev.paradis.eldians.marley.world;

import dev.paradis.eldians.EldianNpcs;

import net.minecraft.class_2378;
import net.minecraft.class_3773;
import net.minecraft.class_7151;
import net.minecraft.class_7923;

/** Registers the custom Marley settlement structure and its template piece. */
public final class MarleySites {
	public static class_7151<MarleyStructure> TYPE;
	public static class_3773 PIECE;

	/**
	 * Must run before any MarleyStructure reports its type or a piece is loaded, because TYPE and
	 * PIECE stay null until then.
	 */
	public static void register() {
		TYPE = class_2378.method_10230(class_7923.field_41147, EldianNpcs.id("marley_site"), (class_7151<MarleyStructure>) () -> MarleyStructure.CODEC);
		PIECE = class_2378.method_10230(class_7923.field_41146, EldianNpcs.id("marley_site"), (context, nbt) -> new MarleyPiece(context.comp_135(), nbt));
	}
}
