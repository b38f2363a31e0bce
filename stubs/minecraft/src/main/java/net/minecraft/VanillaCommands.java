// Stand-in part of Minecraft: the vanilla console commands.
package net.minecraft;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

import java.util.*;

import static com.mojang.brigadier.arguments.StringArgumentType.*;
import static com.mojang.brigadier.arguments.IntegerArgumentType.*;
import static com.mojang.brigadier.arguments.FloatArgumentType.*;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

final class VanillaCommands {
	/** Everything up to the next space. */
	static final ArgumentType<String> TOKEN = reader -> {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		return reader.getString().substring(start, reader.getCursor());
	};
	private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid " + v));

	static void register(CommandDispatcher<class_2168> d) {
		d.register(op("summon", 2).then(word("entity").executes(c -> summon(c, new class_2487()))
				.then(pos("x", "y", "z", z -> z.executes(c -> summon(c, new class_2487()))
						.then(method_9244("nbt", greedyString()).executes(c -> summon(c, snbt(c, "nbt"))))))));
		d.register(op("kill", 2).then(targets().executes(c -> {
			var targets = targets(c);
			targets.forEach(class_1297::kill);
			say(c, "Killed " + (targets.size() == 1 ? name(targets.iterator().next()) : targets.size() + " entities"));
			return targets.size();
		})));
		d.register(op("damage", 2).then(targets().then(method_9244("amount", floatArg(0)).executes(c -> {
			float amount = getFloat(c, "amount");
			// Success is reported even when no damage is taken, where Minecraft fails for
			// invulnerable targets.
			for (class_1297 e : targets(c)) { e.method_5643(e.method_37908().method_48963().generic(), amount); say(c, "Applied " + amount + " damage to " + name(e)); }
			return 1;
		}))));
		d.register(op("tp", 2).then(targets().then(pos("x", "y", "z", z -> z.executes(c -> {
			class_243 to = vec(c);
			class_3218 world = c.getSource().method_9225();
			for (class_1297 e : targets(c)) {
				if (e instanceof class_3222 p) p.method_14251(world, to.field_1352, to.field_1351, to.field_1350, e.method_36454(), e.method_36455());
				else {
					if (e.method_37908() != world) { e.method_37908().removeEntity(e); world.method_8649(e); }
					e.method_5808(to.field_1352, to.field_1351, to.field_1350, e.method_36454(), e.method_36455());
				}
				say(c, "Teleported " + name(e) + " to " + to.field_1352 + ", " + to.field_1351 + ", " + to.field_1350);
			}
			return 1;
		})))));
		d.register(op("setblock", 2).then(pos("x", "y", "z", z -> z.then(word("block").executes(c -> {
			class_2338 pos = class_2338.method_49638(vec(c));
			// No failure is reported when the block is already there, unlike Minecraft's setblock.
			c.getSource().method_9225().method_8652(pos, get(c, "block", class_7923.field_41175, "block").method_9564(), 3);
			say(c, "Changed the block at " + pos);
			return 1;
		})))));
		d.register(op("fill", 2).then(pos("x1", "y1", "z1", z1 -> z1.then(pos("x2", "y2", "z2", z2 -> z2.then(word("block").executes(c -> {
			class_3341 box = class_3341.of(class_2338.method_49638(vec(c, "x1", "y1", "z1")), class_2338.method_49638(vec(c, "x2", "y2", "z2")));
			class_2680 state = get(c, "block", class_7923.field_41175, "block").method_9564();
			// There is no volume limit, and every block counts, where Minecraft caps the volume
			// and counts only changed blocks.
			int n = 0;
			for (int x = box.minX; x <= box.maxX; x++)
				for (int y = box.minY; y <= box.maxY; y++)
					for (int z = box.minZ; z <= box.maxZ; z++, n++)
						c.getSource().method_9225().method_8652(new class_2338(x, y, z), state, 3);
			say(c, "Successfully filled " + n + " block(s)");
			return n;
		})))))));
		d.register(op("give", 2).then(targets().then(word("item")
				.executes(c -> give(c, 1)).then(method_9244("count", integer(1)).executes(c -> give(c, getInteger(c, "count")))))));
		d.register(op("item", 2).then(method_9247("replace").then(method_9247("entity").then(targets().then(word("slot")
				.then(method_9247("with").then(word("item").executes(c -> replace(c, 1))
						.then(method_9244("count", integer(1)).executes(c -> replace(c, getInteger(c, "count")))))))))));
		d.register(op("data", 2)
				.then(method_9247("get").then(method_9247("entity").then(targets().executes(c -> {
							for (class_1297 e : targets(c)) say(c, name(e) + " has the following entity data: " + e.saveNbt());
							return 1;
						})))
						.then(method_9247("block").then(pos("x", "y", "z", z -> z.executes(c -> {
							class_2338 pos = class_2338.method_49638(vec(c));
							class_3218 world = c.getSource().method_9225();
							world.method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
							// The block state is printed for any block, where Minecraft requires a
							// block entity and prints its data.
							say(c, "Block at " + pos + ": " + world.method_8320(pos));
							return 1;
						})))))
				.then(method_9247("merge").then(method_9247("entity").then(targets().then(method_9244("nbt", greedyString()).executes(c -> {
					class_2487 merge = snbt(c, "nbt");
					// Players are not rejected, unlike Minecraft, which refuses to modify player
					// data.
					for (class_1297 e : targets(c)) { e.method_5651(e.method_5647(new class_2487()).copyFrom(merge)); say(c, "Modified entity data of " + name(e)); }
					return 1;
				}))))));
		d.register(op("tag", 2).then(targets()
				.then(method_9247("add").then(word("name").executes(c -> tag(c, true))))
				.then(method_9247("remove").then(word("name").executes(c -> tag(c, false))))));
		d.register(op("op", 3).then(word("player").executes(c -> {
			String player = getString(c, "player");
			c.getSource().getServer().method_3760().op(player);
			say(c, "Made " + player + " a server operator");
			return 1;
		})));
		d.register(op("tick", 3).then(method_9247("step").then(method_9244("time", integer(1)).executes(c -> {
			int n = getInteger(c, "time");
			say(c, "Stepping " + n + " tick(s)");
			// The ticks run at once here; Minecraft's tick step spreads them over later server
			// ticks.
			for (int i = 0; i < n; i++) c.getSource().getServer().tick();
			return n;
		}))));
		d.register(op("save-all", 4).executes(c -> {
			try { c.getSource().getServer().save(); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
			say(c, "Saved the game");
			return 1;
		}));
		PlayerActions.register(d);
		ClientCommands.register(d);
	}

	private static LiteralArgumentBuilder<class_2168> op(String name, int level) { return method_9247(name).requires(s -> s.method_9259(level)); }
	static RequiredArgumentBuilder<class_2168, String> word(String name) { return method_9244(name, TOKEN); }
	static RequiredArgumentBuilder<class_2168, class_2186.Selector> targets() { return method_9244("targets", class_2186.method_9306()); }
	static Collection<? extends class_1297> targets(CommandContext<class_2168> c) throws CommandSyntaxException { return class_2186.method_9317(c, "targets"); }

	/** Three coordinate words (numbers or ~); tail continues from the last. */
	static RequiredArgumentBuilder<class_2168, String> pos(String x, String y, String z, java.util.function.UnaryOperator<RequiredArgumentBuilder<class_2168, String>> tail) {
		return word(x).then(word(y).then(tail.apply(word(z))));
	}

	static class_243 vec(CommandContext<class_2168> c) throws CommandSyntaxException { return vec(c, "x", "y", "z"); }

	static class_243 vec(CommandContext<class_2168> c, String x, String y, String z) throws CommandSyntaxException {
		class_243 base = c.getSource().method_9222();
		return new class_243(coord(c, x, base.field_1352), coord(c, y, base.field_1351), coord(c, z, base.field_1350));
	}

	private static double coord(CommandContext<class_2168> c, String name, double base) throws CommandSyntaxException {
		String s = getString(c, name);
		// The ~ offsets work; the ^ local form that Minecraft accepts does not.
		try { return s.startsWith("~") ? base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s); } catch (NumberFormatException e) { throw INVALID.create("coordinate " + s); }
	}

	static class_2487 snbt(CommandContext<class_2168> c, String name) throws CommandSyntaxException {
		try { return class_2487.parse(getString(c, name)); } catch (RuntimeException e) { throw INVALID.create("NBT: " + e.getMessage()); }
	}

	/** The registry value named by the argument. */
	private static <T> T get(CommandContext<class_2168> c, String arg, class_2378<T> registry, String what) throws CommandSyntaxException {
		String id = getString(c, arg);
		class_2960 key = class_2960.method_12829(id);
		T value = key == null ? null : registry.method_10223(key);
		if (value == null || value == class_1299.PLAYER) throw INVALID.create(what + " " + id);
		return value;
	}

	static String name(class_1297 e) { return e.getDisplayName().getString(); }
	static void say(CommandContext<class_2168> c, String text) { c.getSource().say(text); }

	private static int summon(CommandContext<class_2168> c, class_2487 nbt) throws CommandSyntaxException {
		class_1299<?> type = get(c, "entity", class_7923.field_41177, "entity type");
		class_3218 world = c.getSource().method_9225();
		class_243 pos = c.getInput().split(" ").length >= 5 ? vec(c) : c.getSource().method_9222();
		class_1297 entity = type.method_5883(world);
		if (entity == null) throw INVALID.create("entity type " + getString(c, "entity"));
		if (!nbt.method_33133()) entity.method_5651(entity.method_5647(new class_2487()).copyFrom(nbt));
		entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, entity.method_36454(), entity.method_36455());
		if (entity instanceof class_1308 mob) mob.method_5943(world, world.method_8404(entity.method_24515()), class_3730.field_16462, null);
		if (!world.method_8649(entity)) throw INVALID.create("entity: duplicate UUID");
		say(c, "Summoned new " + name(entity) + " " + entity.method_5667());
		return 1;
	}

	private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
		class_1792 item = get(c, "item", class_7923.field_41178, "item");
		for (class_1297 e : targets(c))
			if (e instanceof class_3222 p) {
				class_1799 stack = new class_1799(item, count);
				if (!p.method_31548().method_7394(stack)) p.method_7328(stack, false);
				say(c, "Gave " + count + " [" + item + "] to " + p.getNameString());
			}
		return 1;
	}

	private static int replace(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
		String name = getString(c, "slot");
		class_1304 slot = null;
		// Only equipment slots are named, while Minecraft also names container, hotbar and
		// inventory slots.
		for (class_1304 s : class_1304.values()) if (name.equals((s.method_5925() == class_1304.class_1305.field_6177 ? "weapon." : "armor.") + s.name)) slot = s;
		if (slot == null) throw INVALID.create("slot " + name);
		class_1792 item = get(c, "item", class_7923.field_41178, "item");
		for (class_1297 e : targets(c)) if (e instanceof class_1309 living) living.method_5673(slot, new class_1799(item, count));
		say(c, "Replaced " + name + " with " + count + " [" + item + "]");
		return 1;
	}

	private static int tag(CommandContext<class_2168> c, boolean add) throws CommandSyntaxException {
		String tag = getString(c, "name");
		int n = 0;
		// A count of 0 is still reported, where Minecraft fails when no entity changed.
		for (class_1297 e : targets(c)) if (add ? e.addCommandTag(tag) : e.method_5738(tag)) n++;
		say(c, (add ? "Added tag '" : "Removed tag '") + tag + "' " + (add ? "to " : "from ") + n + " entities");
		return n;
	}
}
