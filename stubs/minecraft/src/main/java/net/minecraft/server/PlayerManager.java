// Stand-in for Minecraft's PlayerManager.
package net.minecraft.server;

import java.util.*;

import net.minecraft.*;

public class PlayerManager {
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();
	private final Set<String> ops = new LinkedHashSet<>();
	private final Map<String, class_2487> saved = new LinkedHashMap<>();

	PlayerManager(MinecraftServer server) { this.server = server; }

	public List<class_3222> method_14571() { return players; }
	/**
	 * Ops are matched by plain name only, with no permission levels as in Minecraft.
	 */
	public boolean isOp(String name) { return ops.contains(name); }
	public void op(String name) { ops.add(name); }

	public class_3222 getPlayer(String name) { for (class_3222 p : players) if (p.getNameString().equals(name)) return p; return null; }

	/** Joins a player where it was saved, else at the given place or spawn. */
	public class_3222 join(String name, class_243 at, class_3218 in) {
		class_3222 existing = getPlayer(name);
		if (existing != null) return existing;
		class_2487 nbt = saved.get(name);
		class_3218 world = at != null ? in : server.method_30002();
		if (nbt != null && at == null) {
			class_3218 w = server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.of(nbt.method_10558("Dimension"))));
			if (w != null) world = w;
		}
		class_3222 player = new class_3222(server, world, name);
		if (nbt != null) player.method_5651(nbt);
		if (at != null || nbt == null) {
			class_243 pos = at != null ? at : class_243.ofBottomCenter(world.method_43126());
			player.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
		}
		players.add(player);
		world.method_8649(player);
		return player;
	}

	/**
	 * Players and ops are stored by name inside the level tag, unlike Minecraft's per-UUID
	 * playerdata files and ops.json.
	 */
	void save(class_2487 level) {
		for (class_3222 p : players) saved.put(p.getNameString(), p.method_5647(new class_2487()));
		class_2487 tag = new class_2487();
		saved.forEach(tag::method_10566);
		level.method_10566("Players", tag);
		class_2499 opList = new class_2499();
		ops.forEach(o -> opList.add(class_2520.of(o)));
		level.method_10566("Ops", opList);
	}

	void load(class_2487 level) {
		class_2487 tag = level.method_10562("Players");
		tag.method_10541().forEach(name -> saved.put(name, tag.method_10562(name)));
		level.method_10554("Ops", class_2520.STRING).elements().forEach(o -> ops.add(o.asString()));
	}
}
