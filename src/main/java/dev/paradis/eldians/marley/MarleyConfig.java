/*
 * Settings read with Gson from config/marley-expansion.json into the static INSTANCE, which load
 * replaces, validates and writes back. Defaults come from field initialisers and the constructor,
 * so keys missing from the file keep them. chance turns density and per-kind multipliers into a
 * placement probability.
 */
package dev.paradis.eldians.marley;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class MarleyConfig {
	public static MarleyConfig INSTANCE = new MarleyConfig();
	public int configVersion = 0;
	public boolean generateStructures = true;
	public double structureDensity = 1.0;
	public Map<String, Double> frequency = new LinkedHashMap<>();
	public int additionalEldiansPerCity = 40;
	public int populationSpawnIntervalTicks = 100;
	public int populationBatchSize = 2;

	public MarleyConfig() { for (String s : List.of("town", "camp", "training_ground", "checkpoint", "warehouse", "prison", "dock")) frequency.put(s, 1D); }
	/**
	 * Multiplies density by the kind's multiplier, using 1 for unknown kinds, and clamps the
	 * result to 0..1, or returns 0 when generation is off. For example, .5 × 3 gives 1.5, which
	 * clamps to 1.
	 */
	public double chance(String kind) { return generateStructures ? Math.clamp(structureDensity * frequency.getOrDefault(kind, 1D), 0, 1) : 0; }

	public static void load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve("marley-expansion.json");
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try {
			if (Files.exists(path)) try (BufferedReader r = Files.newBufferedReader(path)) {
				MarleyConfig parsed = gson.fromJson(r, MarleyConfig.class);
				// A file that parses to null leaves the current INSTANCE in place.
				if (parsed != null) INSTANCE = parsed;
			}
			MarleyConfig c = INSTANCE;
			// Density and multiplier values out of range abort loading and surface as
			// IllegalStateException, while the population settings are clamped silently.
			if (!Double.isFinite(c.structureDensity) || c.structureDensity < 0 || c.structureDensity > 1) throw new IllegalArgumentException("structureDensity must be 0..1");
			if (c.frequency == null) c.frequency = new LinkedHashMap<>();
			for (Double v : c.frequency.values()) if (v == null || !Double.isFinite(v) || v < 0 || v > 3) throw new IllegalArgumentException("frequency multipliers must be 0..3");
			c.additionalEldiansPerCity = Math.clamp(c.additionalEldiansPerCity, 0, 100);
			c.populationSpawnIntervalTicks = Math.clamp(c.populationSpawnIntervalTicks, 20, 1200);
			c.populationBatchSize = Math.clamp(c.populationBatchSize, 1, 4);
			// Files below version 1 are backed up once without overwriting an existing backup. A
			// density of exactly .65 becomes 1, and the file is rewritten. A missing file is also
			// written, producing a full default file.
			boolean migrated = c.configVersion < 1;
			if (migrated) {
				if (Files.exists(path)) {
					Path backup = path.resolveSibling("marley-expansion.pre-0.3.1.json");
					if (!Files.exists(backup)) Files.copy(path, backup);
				}
				if (c.structureDensity == .65) c.structureDensity = 1;
				c.configVersion = 1;
			}
			if (!Files.exists(path) || migrated) { Files.createDirectories(path.getParent()); Files.writeString(path, gson.toJson(c) + "\n"); }
		} catch (Exception e) { throw new IllegalStateException("Cannot read config/marley-expansion.json", e); }
	}
}
