// Stand-in for Minecraft's ServerChunkManager.
package net.minecraft;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import static net.minecraft.class_2806.*;

public class class_3215 {
	private final class_3218 world;
	private final class_2794 generator;
	private final class_7138 noise;
	private final Map<Long, class_2791> chunks = new HashMap<>();
	private final Set<List<Object>> tickets = new HashSet<>();
	private final class_3485 templates = new class_3485();
	private final class_5138 structureAccess;

	public class_3215(class_3218 world, class_2794 generator, long seed) {
		this.world = world; this.generator = generator; noise = new class_7138(seed); structureAccess = new class_5138(world);
	}

	public class_2794 method_12129() { return generator; }
	public class_7138 method_41248() { return noise; }

	private CompletableFuture<class_9259<class_2791>> method_14134(int x, int z, class_2806 status, boolean create) {
		class_2791 chunk = create || chunks.containsKey(class_1923.toLong(x, z)) ? getChunk(x, z, status) : null;
		return CompletableFuture.completedFuture(chunk == null ? new class_9259<>(null, "not loaded") : class_9259.of(chunk));
	}

	/**
	 * Tickets are only recorded, keyed by type name, position and radius, with the argument
	 * ignored; unlike Minecraft, they load no chunks and keep none loaded.
	 */
	public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) { tickets.add(List.of(type.name(), pos, radius)); }
	public <T> void method_17300(class_3230<T> type, class_1923 pos, int radius, T argument) { tickets.remove(List.of(type.name(), pos, radius)); }

	/**
	 * Chunks are made at once on the calling thread, pass through only two statuses (structure
	 * starts, then full) and are never unloaded, unlike Minecraft's staged, asynchronous
	 * generation.
	 */
	public class_2791 getChunk(int x, int z, class_2806 status) {
		class_2791 chunk = chunks.computeIfAbsent(class_1923.toLong(x, z), k -> new class_2791(new class_1923(x, z)));
		if (status.isAtLeast(field_16423) && !chunk.status.isAtLeast(field_16423)) { chunk.status = field_16423; startStructures(chunk); }
		if (status == FULL && chunk.status != FULL) { chunk.status = FULL; placeStructures(chunk); }
		return chunk;
	}

	private void startStructures(class_2791 chunk) {
		class_5455 regs = world.method_30349();
		long seed = world.method_8412();
		class_1923 pos = chunk.getPos();
		for (class_7059 set : regs.get(class_7924.field_41248)) {
			if (!set.comp_511().isStartChunk(seed, pos.field_9181, pos.field_9180)) continue;
			List<class_7059.class_7060> entries = new ArrayList<>(set.comp_510());
			class_5819 random = new class_5819(seed ^ pos.method_8324());
			while (!entries.isEmpty()) {
				int total = entries.stream().mapToInt(class_7059.class_7060::comp_513).sum(), roll = random.method_43048(Math.max(1, total));
				class_7059.class_7060 entry = entries.getLast();
				for (class_7059.class_7060 e : entries) if ((roll -= e.comp_513()) < 0) { entry = e; break; }
				if (generator.method_41044(entry, structureAccess, regs, noise, templates, seed, chunk, pos, class_4076.from(pos, 0))) break;
				entries.remove(entry);
			}
		}
	}

	/** Places the pieces of starts within 5 chunks that reach this chunk. */
	private void placeStructures(class_2791 chunk) {
		class_1923 pos = chunk.getPos();
		class_3341 box = new class_3341(pos.getStartX(), world.method_31607(), pos.getStartZ(), pos.getStartX() + 15, world.method_31600() - 1, pos.getStartZ() + 15);
		for (int dx = -5; dx <= 5; dx++)
			for (int dz = -5; dz <= 5; dz++)
				for (class_3449 start : getChunk(pos.field_9181 + dx, pos.field_9180 + dz, field_16423).method_12016().values())
					start.place(world, structureAccess, generator, new class_5819(pos.method_8324()), box, pos);
	}

	/** The generated chunks' statuses and starts. */
	public class_2499 save() {
		class_2499 list = new class_2499();
		class_6625 context = new class_6625(templates, world.method_30349());
		chunks.values().forEach(c -> {
			class_2487 tag = new class_2487();
			tag.method_10569("X", c.getPos().field_9181);
			tag.method_10569("Z", c.getPos().field_9180);
			tag.method_10582("Status", c.status.toString());
			class_2499 starts = new class_2499();
			c.method_12016().values().forEach(s -> starts.add(s.toNbt(context)));
			tag.method_10566("Starts", starts);
			list.add(tag);
		});
		return list;
	}

	public void load(class_2499 list) {
		class_6625 context = new class_6625(templates, world.method_30349());
		for (class_2520 e : list.elements()) {
			class_2487 tag = (class_2487) e;
			class_2791 chunk = new class_2791(new class_1923(tag.method_10550("X"), tag.method_10550("Z")));
			chunk.status = tag.method_10558("Status").equals("full") ? FULL : field_16423;
			for (class_2520 s : tag.method_10554("Starts", class_2520.COMPOUND).elements()) {
				class_3449 start = class_3449.fromNbt(context, (class_2487) s);
				if (start != null) chunk.setStructureStart(start.getStructure(), start);
			}
			chunks.put(chunk.getPos().method_8324(), chunk);
		}
	}
}
