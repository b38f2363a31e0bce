// Stand-in for Minecraft's Structure.
package net.minecraft;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;
import java.util.function.*;

public abstract class class_3195 {
	public static final Codec<class_3195> CODEC = DataPacks.idCodec(class_7923.field_41147, "structure type").dispatch("type", class_3195::method_41618, class_7151::codec);
	protected final class_7302 config;

	protected class_3195(class_7302 config) { this.config = config; }

	public static <S extends class_3195> RecordCodecBuilder<S, class_7302> method_42697(RecordCodecBuilder.Instance<S> instance) { return class_7302.CODEC.forGetter(s -> s.config); }

	public abstract class_7151<?> method_41618();
	protected abstract Optional<class_7150> method_38676(class_7149 context);
	public class_6885<class_1959> method_41607() { return config.biomes(); }

	/** Collects the pieces at the structure's position into a start. */
	public class_3449 createStart(class_7149 context) {
		Optional<class_7150> position = method_38676(context);
		// Gives null when the structure finds no position; Minecraft returns an empty default
		// start instead.
		if (position.isEmpty()) return null;
		StructurePiecesCollector pieces = new StructurePiecesCollector();
		position.get().generator().accept(pieces);
		return new class_3449(this, context.comp_568(), pieces.pieces());
	}

	/**
	 * Spawn overrides, step and terrain adaptation are kept as plain strings, not parsed into
	 * Minecraft's own types.
	 */
	public record class_7302(class_6885<class_1959> biomes, Map<String, String> spawnOverrides, String step, String terrainAdaptation) {
		public static final MapCodec<class_7302> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
				DataPacks.entryListCodec(class_7924.BIOME).fieldOf("biomes").forGetter(class_7302::biomes),
				Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("spawn_overrides", Map.of()).forGetter(class_7302::spawnOverrides),
				Codec.STRING.optionalFieldOf("step", "surface_structures").forGetter(class_7302::step),
				Codec.STRING.optionalFieldOf("terrain_adaptation", "none").forGetter(class_7302::terrainAdaptation)).apply(i, class_7302::new));
	}

	public record class_7149(class_5455 comp_561, class_2794 comp_562, BiomeSource comp_563, class_7138 comp_564, class_3485 comp_565,
							 class_5819 comp_566, long comp_567, class_1923 comp_568, HeightLimitView comp_569, Predicate<class_6880<class_1959>> comp_570) {}

	public record class_7150(class_2338 position, Consumer<StructurePiecesCollector> generator) {}

	/** Stand-in for Minecraft's StructurePiecesCollector. */
	public static final class StructurePiecesCollector {
		private final List<StructurePiece> pieces = new ArrayList<>();

		public void method_35462(StructurePiece piece) { pieces.add(piece); }
		public List<StructurePiece> pieces() { return pieces; }
	}
}
