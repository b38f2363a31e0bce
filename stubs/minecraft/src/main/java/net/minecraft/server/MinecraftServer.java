// Stand-in for Minecraft's integrated server: registries and data packs, the worlds, ticking, saving and loading.
package net.minecraft.server;

import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
	/** Extra dimensions by id, each with the generator it uses; mods add theirs before the server starts. */
	public static final Map<class_2960, Function<MinecraftServer, class_2794>> DIMENSIONS = new LinkedHashMap<>();
	private final Path dir;
	private final long seed;
	private final GameConsole console;
	private final class_5455 registries = new class_5455();
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final PlayerManager players = new PlayerManager(this);
	private final List<Recipe<?>> recipes = new ArrayList<>();
	private class_2170 commands;
	private Thread thread;
	private int ticks;

	public MinecraftServer(Path dir, long seed, GameConsole console) { this.dir = dir; this.seed = seed; this.console = console; }

	public void start() throws IOException {
		thread = Thread.currentThread();
		class_2378<class_1959> biomes = new class_2378<>(class_7924.BIOME);
		for (String id : List.of("plains", "beach", "ocean")) class_2378.method_10230(biomes, class_2960.method_60656(id), new class_1959("minecraft:" + id));
		DataPacks.read("worldgen/biome").keySet().forEach(id -> class_2378.method_10230(biomes, id, new class_1959(id.toString())));
		registries.add(biomes);
		DataPacks.setRegistries(registries);
		readTags(biomes, "biome");
		class_2378<class_3195> structures = new class_2378<>(class_7924.field_41246);
		DataPacks.load(structures, "worldgen/structure", class_3195.CODEC);
		registries.add(structures);
		readTags(structures, "structure");
		class_2378<class_7059> sets = new class_2378<>(class_7924.field_41248);
		DataPacks.load(sets, "worldgen/structure_set", class_7059.CODEC);
		registries.add(sets);
		DataPacks.read("recipe").forEach((id, json) -> recipes.add(Recipe.CODEC.parse(JsonOps.INSTANCE, json).mapError(m -> "Cannot read recipe " + id + ": " + m).getOrThrow()));
		worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, new FlatCoastGenerator(biomes), dir.resolve("minecraft/overworld")));
		DIMENSIONS.forEach((id, generator) -> {
			class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
			worlds.put(key, new class_3218(this, key, generator.apply(this), dir.resolve(id.method_12836() + "/" + id.method_12832())));
		});
		commands = new class_2170(this);
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
		Path level = dir.resolve("level.snbt");
		if (Files.exists(level)) {
			class_2487 nbt = class_2487.parse(Files.readString(level));
			ticks = nbt.method_10550("Ticks");
			worlds.values().forEach(w -> w.setTime(nbt.method_10537("Time")));
			players.load(nbt);
		}
		for (class_3218 world : worlds.values()) world.load();
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	private <T> void readTags(class_2378<T> registry, String folder) {
		DataPacks.read("tags/worldgen/" + folder).forEach((tag, json) -> {
			List<class_6880<T>> entries = new ArrayList<>();
			json.getAsJsonObject().getAsJsonArray("values").forEach(v -> registry.getEntry(class_2960.of(v.getAsString())).ifPresent(entries::add));
			registry.setTag(tag, entries);
		});
	}

	public long getSeed() { return seed; }
	public GameConsole console() { return console; }
	public class_5455 getRegistryManager() { return registries; }
	public class_2170 getCommandManager() { return commands; }
	public List<Recipe<?>> getRecipes() { return recipes; }
	public Iterable<class_3218> method_3738() { return worlds.values(); }
	public PlayerManager method_3760() { return players; }
	public int method_3780() { return ticks; }
	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
	public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
	public boolean method_18854() { return Thread.currentThread() == thread; }

	public void tick() {
		for (class_3218 world : worlds.values()) world.tick();
		ticks++;
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public void save() throws IOException {
		Files.createDirectories(dir);
		for (class_3218 world : worlds.values()) world.save();
		class_2487 level = new class_2487();
		level.method_10569("Ticks", ticks);
		level.method_10544("Time", method_30002().method_8510());
		players.save(level);
		Files.writeString(dir.resolve("level.snbt"), level + "\n");
	}

	public void stop() throws IOException {
		save();
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
	}
}
