// Stand-in for Minecraft's PotionContentsComponent.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Only the potion is kept; Minecraft's component also holds a custom color and custom effects.
 */
public record class_1844(class_6880<class_1842> potion) {
	public static final Codec<class_1844> CODEC = Codec.STRING.xmap(
			id -> new class_1844(class_7923.POTION.getEntry(class_2960.of(id)).orElseThrow()),
			c -> c.potion().getKey().orElseThrow().method_29177().toString());

	@Override public String toString() { return potion.toString(); }
}
