// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
	public final boolean field_9236;
	public final class_5819 field_9229;
	private final class_5321<class_1937> key;
	protected final MinecraftServer server;
	protected final Map<class_2338, class_2680> changedBlocks = new HashMap<>();
	protected final List<class_1297> entities = new ArrayList<>();
	private final WorldBorder border = new WorldBorder();
	private final DamageSources damageSources = new DamageSources();
	protected long time;

	protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean client, long seed) {
		this.server = server; this.key = key; field_9236 = client; field_9229 = new class_5819(seed);
	}

	public class_5321<class_1937> method_27983() { return key; }
	@Override public MinecraftServer method_8503() { return server; }
	public long method_8510() { return time; }
	public void setTime(long time) { this.time = time; }
	public class_5455 method_30349() { return server.getRegistryManager(); }
	public WorldBorder method_8621() { return border; }
	public DamageSources method_48963() { return damageSources; }
	@Override public int method_31607() { return -64; }
	@Override public int method_31600() { return 320; }
	/**
	 * Fixed for every position; Minecraft derives it from world difficulty, time, moon phase and
	 * chunk inhabited time.
	 */
	@Override public LocalDifficulty method_8404(class_2338 pos) { return new LocalDifficulty(2); }
	public abstract class_2338 method_43126();

	protected abstract class_2680 terrain(class_2338 pos);

	@Override public class_2680 method_8320(class_2338 pos) {
		if (outside(pos)) return class_2246.AIR.method_9564();
		class_2680 state = changedBlocks.get(pos);
		return state != null ? state : terrain(pos);
	}
	@Override public FluidState method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
	/**
	 * flags is ignored and no neighbor or client updates happen; Minecraft uses the flags to
	 * choose those updates.
	 */
	@Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (outside(pos)) return false;
		changedBlocks.put(pos.method_10062(), state);
		return true;
	}
	private boolean outside(class_2338 pos) { return pos.method_10264() < method_31607() || pos.method_10264() >= method_31600(); }
	public boolean method_22340(class_2338 pos) { return border.method_11952(pos); }

	public int method_8624(class_2902.class_2903 type, int x, int z) {
		for (int y = method_31600() - 1; y >= method_31607(); y--) if (type.counts(method_8320(new class_2338(x, y, z)))) return y + 1;
		return method_31607();
	}

	public boolean method_8587(class_1297 entity, class_238 box) {
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
					if (method_8320(new class_2338(x, y, z)).blocksMovement()) return false;
		return true;
	}

	/** Steps along the segment to the first block with a collision shape. */
	public class_3965 method_17742(class_3959 context) {
		// Samples points a tenth of a block apart rather than walking every block crossed, as
		// Minecraft does.
		class_243 start = context.start(), delta = context.end().method_1020(start);
		int steps = (int) Math.ceil(delta.length() * 10);
		for (int i = 0; i <= steps; i++) {
			class_2338 pos = class_2338.method_49638(start.method_1019(delta.method_1021(steps == 0 ? 0 : (double) i / steps)));
			if (method_8320(pos).blocksMovement()) return new class_3965(pos, false);
		}
		return new class_3965(class_2338.method_49638(context.end()), true);
	}

	public List<class_1297> getEntities() { return entities; }

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 e : entities)
			if (type.isInstance(e) && !e.isRemoved() && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
		return found;
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
	}

	public List<class_3222> method_18456() { return method_8390(class_3222.class, new class_238(-3e7, -1e4, -3e7, 3e7, 1e4, 3e7), p -> true); }

	public boolean method_8649(class_1297 entity) {
		if (entity.isRemoved() || entities.stream().anyMatch(e -> !e.isRemoved() && e.method_5667().equals(entity.method_5667()))) return false;
		entity.setWorld(this);
		entities.add(entity);
		onEntityAdded(entity);
		return true;
	}

	protected void onEntityAdded(class_1297 entity) {}

	/**
	 * except, category, volume and pitch are ignored and the sound goes only to the server
	 * console; Minecraft sends it to nearby players.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { server.console().sound(sound.method_14833(), key, x, y, z); }

	public void removeEntity(class_1297 entity) { entities.remove(entity); }
}
