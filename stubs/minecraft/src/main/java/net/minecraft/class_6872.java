// Stand-in for Minecraft's RandomSpreadStructurePlacement.
package net.minecraft;

import com.mojang.serialization.*;

public class class_6872 extends StructurePlacement {
	public static final MapCodec<class_6872> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.mapCodec(i -> i.group(
			Codec.INT.fieldOf("spacing").forGetter(p -> p.spacing),
			Codec.INT.fieldOf("separation").forGetter(p -> p.separation),
			Codec.STRING.xmap(s -> s.equals("triangular") ? class_6873.TRIANGULAR : class_6873.field_36421, t -> t == class_6873.TRIANGULAR ? "triangular" : "linear")
					.optionalFieldOf("spread_type", class_6873.field_36421).forGetter(p -> p.spreadType),
			Codec.INT.fieldOf("salt").forGetter(p -> p.salt)).apply(i, class_6872::new));
	private final int spacing, separation, salt;
	private final class_6873 spreadType;

	public class_6872(int spacing, int separation, class_6873 spreadType, int salt) {
		this.spacing = spacing; this.separation = separation; this.spreadType = spreadType; this.salt = salt;
	}

	public int method_41632() { return spacing; }

	/**
	 * Uses only spacing, separation, spread type and salt; Minecraft's placement also applies
	 * frequency, an exclusion zone and a locate offset, which this codec neither reads nor checks.
	 */
	public class_1923 method_40169(long seed, int chunkX, int chunkZ) {
		int cellX = Math.floorDiv(chunkX, spacing), cellZ = Math.floorDiv(chunkZ, spacing);
		class_5819 random = new class_5819(cellX * 341873128712L + cellZ * 132897987541L + seed + salt);
		int range = spacing - separation;
		return new class_1923(cellX * spacing + spreadType.get(random, range), cellZ * spacing + spreadType.get(random, range));
	}

	@Override public boolean isStartChunk(long seed, int chunkX, int chunkZ) { class_1923 c = method_40169(seed, chunkX, chunkZ); return c.field_9181 == chunkX && c.field_9180 == chunkZ; }
}
