// Stand-in for Minecraft's StructureSet.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record class_7059(java.util.List<class_7060> comp_510, StructurePlacement comp_511) {
	public static final Codec<class_7059> CODEC = RecordCodecBuilder.create(i -> i.group(
			class_7060.CODEC.listOf().fieldOf("structures").forGetter(class_7059::comp_510),
			class_6872.CODEC.codec().<StructurePlacement>xmap(p -> p, p -> (class_6872) p).fieldOf("placement").forGetter(class_7059::comp_511)).apply(i, class_7059::new));

	public record class_7060(class_6880<class_3195> comp_512, int comp_513) {
		public static final Codec<class_7060> CODEC = RecordCodecBuilder.create(i -> i.group(
				DataPacks.entryCodec(class_7924.field_41246).fieldOf("structure").forGetter(class_7060::comp_512),
				Codec.INT.optionalFieldOf("weight", 1).forGetter(class_7060::comp_513)).apply(i, class_7060::new));
	}
}
