// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.*;

public class MinecraftServer {
	/** Extra dimensions by id with their generators. */
	public static final Map<class_2960, java.util.function.Function<MinecraftServer, class_2794>> DIMENSIONS = new LinkedHashMap<>();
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
		DataPacks.setRegistries(registries);
		DataPacks.add(biomes, "biome");
		DataPacks.load(class_7924.field_41246, "structure", class_3195.CODEC);
		DataPacks.load(class_7924.field_41248, "structure_set", class_7059.CODEC);
		DataPacks.read("recipe").forEach((id, json) -> recipes.add(Recipe.CODEC.parse(com.mojang.serialization.JsonOps.INSTANCE, json).mapError(m -> "Cannot read recipe " + id + ": " + m).getOrThrow()));
		// The overworld uses a fixed flat-coast generator here rather than Minecraft's noise-based
		// terrain.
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

	/**
	 * Advances exactly one tick per call; there is no timed tick loop as in Minecraft's server.
	 */
	public void tick() { for (class_3218 world : worlds.values()) world.tick(); ticks++; ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }

	public void save() throws IOException {
		Files.createDirectories(dir);
		for (class_3218 world : worlds.values()) world.save();
		class_2487 level = new class_2487();
		level.method_10569("Ticks", ticks);
		level.method_10544("Time", method_30002().method_8510());
		players.save(level);
		// Level state goes to a text level.snbt file, unlike Minecraft's binary level.dat.
		Files.writeString(dir.resolve("level.snbt"), level + "\n");
	}

	public void stop() throws IOException {
		// Saving happens before SERVER_STOPPING fires, whereas in Minecraft with Fabric the
		// stopping event comes first, before worlds are saved.
		save();
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
	}
}
