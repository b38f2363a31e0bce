// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class class_3218 extends class_1937 implements class_5281 {
	private final class_3215 chunkManager;
	private final PersistentStateManager states;
	private final Path dir;
	private final class_2338 spawn;

	public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> key, class_2794 generator, Path dir) {
		super(server, key, false, server.getSeed() ^ key.method_29177().hashCode());
		this.dir = dir;
		chunkManager = new class_3215(this, generator, server.getSeed());
		states = new PersistentStateManager(dir.resolve("data"), server.getRegistryManager());
		// Spawn is fixed at the surface height of column 0,0; Minecraft reads the spawn point from
		// the saved world properties.
		spawn = new class_2338(0, generator.method_16397(0, 0, class_2902.class_2903.field_13203, this, null), 0);
	}

	@Override public class_3218 method_8410() { return this; }
	@Override public long method_8412() { return server.getSeed(); }
	public class_3215 method_14178() { return chunkManager; }
	public PersistentStateManager method_17983() { return states; }
	@Override public class_2338 method_43126() { return spawn; }
	@Override protected class_2680 terrain(class_2338 pos) { return chunkManager.method_12129().blockAt(pos.method_10263(), pos.method_10264(), pos.method_10260()); }
	public class_2791 method_8497(int x, int z) { return chunkManager.getChunk(x, z, class_2806.FULL); }

	public class_1297 method_14190(UUID id) { for (class_1297 e : entities) if (e.method_5667().equals(id) && !e.isRemoved()) return e; return null; }

	public List<class_3222> method_18766(java.util.function.Predicate<? super class_3222> predicate) { return method_18456().stream().filter(predicate).map(p -> (class_3222) p).toList(); }

	/**
	 * Nothing is sent and the given count comes back; Minecraft sends packets to nearby players
	 * and returns how many received them.
	 */
	public int method_14199(ParticleEffect particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

	@Override protected void onEntityAdded(class_1297 entity) { net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this); }

	public void tick() {
		time++;
		for (class_1297 e : new ArrayList<>(entities)) if (!e.isRemoved() && e.method_37908() == this) e.method_5773();
		entities.removeIf(e -> e.isRemoved() || e.method_37908() != this);
	}

	/** Saves entities (not players), changed blocks, chunks and saved data. */
	public void save() throws IOException {
		Files.createDirectories(dir);
		StringBuilder out = new StringBuilder();
		// State is written as SNBT text files in the world folder, not as Minecraft's region
		// files; players are left out.
		for (class_1297 e : entities) if (!(e instanceof class_3222) && !e.isRemoved()) out.append(e.saveNbt()).append('\n');
		Files.writeString(dir.resolve("entities.snbt"), out);
		class_2487 blocks = new class_2487();
		changedBlocks.forEach((pos, state) -> blocks.method_10582(pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260(), state.getBlock().toString()));
		Files.writeString(dir.resolve("blocks.snbt"), blocks + "\n");
		class_2487 chunks = new class_2487();
		chunks.method_10566("Chunks", chunkManager.save());
		long next = field_9229.nextLong();
		field_9229.setSeed(next);
		chunks.method_10544("Random", next);
		Files.writeString(dir.resolve("chunks.snbt"), chunks + "\n");
		states.save();
	}

	private class_2487 read(String file) throws IOException { Path f = dir.resolve(file); return Files.exists(f) ? class_2487.parse(Files.readString(f)) : null; }

	public void load() throws IOException {
		class_2487 blocks = read("blocks.snbt"), chunks = read("chunks.snbt");
		if (blocks != null)
			for (String key : blocks.method_10541()) {
				String[] p = key.split(",");
				changedBlocks.put(new class_2338(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])),
						class_7923.field_41175.method_10223(class_2960.of(blocks.method_10558(key))).method_9564());
			}
		if (chunks != null) { chunkManager.load(chunks.method_10554("Chunks", class_2520.COMPOUND)); field_9229.setSeed(chunks.method_10537("Random")); }
		if (Files.exists(dir.resolve("entities.snbt")))
			for (String line : Files.readAllLines(dir.resolve("entities.snbt")))
				if (!line.isBlank()) class_1299.method_5892(class_2487.parse(line), this).ifPresent(this::method_8649);
	}
}
