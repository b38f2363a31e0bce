// Stand-in part of Minecraft: the vanilla console commands the stand-in offers, plus the client's player actions.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.*;

import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

final class VanillaCommands {
	/** Everything up to the next space: ids with namespaces, coordinates with ~, names. */
	static final com.mojang.brigadier.arguments.ArgumentType<String> TOKEN = reader -> {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		return reader.getString().substring(start, reader.getCursor());
	};
	private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid " + v));

	private VanillaCommands() {
	}

	static void register(CommandDispatcher<class_2168> d) {
		d.register(method_9247("summon").requires(s -> s.method_9259(2)).then(method_9244("entity", VanillaCommands.TOKEN)
				.executes(c -> summon(c, class_2487.parse("{}")))
				.then(pos("x", "y", "z", z -> z.executes(c -> summon(c, new class_2487()))
						.then(method_9244("nbt", StringArgumentType.greedyString()).executes(c -> summon(c, snbt(c, "nbt"))))))));
		d.register(method_9247("kill").requires(s -> s.method_9259(2)).then(targets().executes(c -> {
			Collection<? extends class_1297> targets = class_2186.method_9317(c, "targets");
			targets.forEach(class_1297::kill);
			c.getSource().say(targets.size() == 1 ? "Killed " + name(targets.iterator().next()) : "Killed " + targets.size() + " entities");
			return targets.size();
		})));
		d.register(method_9247("damage").requires(s -> s.method_9259(2)).then(targets().then(method_9244("amount", FloatArgumentType.floatArg(0)).executes(c -> {
			float amount = FloatArgumentType.getFloat(c, "amount");
			for (class_1297 e : class_2186.method_9317(c, "targets")) {
				e.method_5643(e.method_37908().method_48963().generic(), amount);
				c.getSource().say("Applied " + amount + " damage to " + name(e));
			}
			return 1;
		}))));
		d.register(method_9247("tp").requires(s -> s.method_9259(2)).then(targets().then(pos("x", "y", "z", z -> z.executes(c -> {
			class_243 to = vec(c);
			for (class_1297 e : class_2186.method_9317(c, "targets")) {
				class_3218 world = c.getSource().method_9225();
				if (e instanceof class_3222 p) p.method_14251(world, to.field_1352, to.field_1351, to.field_1350, e.method_36454(), e.method_36455());
				else {
					if (e.method_37908() != world) { e.method_37908().removeEntity(e); world.method_8649(e); }
					e.method_5808(to.field_1352, to.field_1351, to.field_1350, e.method_36454(), e.method_36455());
				}
				c.getSource().say("Teleported " + name(e) + " to " + to.field_1352 + ", " + to.field_1351 + ", " + to.field_1350);
			}
			return 1;
		})))));
		d.register(method_9247("setblock").requires(s -> s.method_9259(2)).then(pos("x", "y", "z", z -> z.then(method_9244("block", VanillaCommands.TOKEN).executes(c -> {
			class_2338 pos = class_2338.method_49638(vec(c));
			c.getSource().method_9225().method_8652(pos, block(c).method_9564(), 3);
			c.getSource().say("Changed the block at " + pos);
			return 1;
		})))));
		d.register(method_9247("fill").requires(s -> s.method_9259(2)).then(pos("x1", "y1", "z1", z1 -> z1.then(pos("x2", "y2", "z2", z2 -> z2.then(method_9244("block", VanillaCommands.TOKEN).executes(c -> {
			class_2338 a = class_2338.method_49638(vec(c, "x1", "y1", "z1")), b = class_2338.method_49638(vec(c, "x2", "y2", "z2"));
			class_2680 state = block(c).method_9564();
			int n = 0;
			for (int x = Math.min(a.method_10263(), b.method_10263()); x <= Math.max(a.method_10263(), b.method_10263()); x++)
				for (int y = Math.min(a.method_10264(), b.method_10264()); y <= Math.max(a.method_10264(), b.method_10264()); y++)
					for (int z = Math.min(a.method_10260(), b.method_10260()); z <= Math.max(a.method_10260(), b.method_10260()); z++, n++)
						c.getSource().method_9225().method_8652(new class_2338(x, y, z), state, 3);
			int filled = n;
			c.getSource().say("Successfully filled " + filled + " block(s)");
			return n;
		})))))));
		d.register(method_9247("give").requires(s -> s.method_9259(2)).then(targets().then(method_9244("item", VanillaCommands.TOKEN)
				.executes(c -> give(c, 1)).then(method_9244("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
		d.register(method_9247("item").requires(s -> s.method_9259(2)).then(method_9247("replace").then(method_9247("entity").then(targets().then(method_9244("slot", VanillaCommands.TOKEN)
				.then(method_9247("with").then(method_9244("item", VanillaCommands.TOKEN).executes(c -> replace(c, 1))
						.then(method_9244("count", IntegerArgumentType.integer(1)).executes(c -> replace(c, IntegerArgumentType.getInteger(c, "count")))))))))));
		d.register(method_9247("data").requires(s -> s.method_9259(2))
				.then(method_9247("get").then(method_9247("entity").then(targets().executes(c -> {
							for (class_1297 e : class_2186.method_9317(c, "targets"))
								c.getSource().say(name(e) + " has the following entity data: " + e.saveNbt());
							return 1;
						})))
						.then(method_9247("block").then(pos("x", "y", "z", z -> z.executes(c -> {
							class_2338 pos = class_2338.method_49638(vec(c));
							class_3218 world = c.getSource().method_9225();
							world.method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
							c.getSource().say("Block at " + pos + ": " + world.method_8320(pos));
							return 1;
						})))))
				.then(method_9247("merge").then(method_9247("entity").then(targets().then(method_9244("nbt", StringArgumentType.greedyString()).executes(c -> {
					class_2487 merge = snbt(c, "nbt");
					for (class_1297 e : class_2186.method_9317(c, "targets")) {
						e.method_5651(e.method_5647(new class_2487()).copyFrom(merge));
						c.getSource().say("Modified entity data of " + name(e));
					}
					return 1;
				}))))));
		d.register(method_9247("tag").requires(s -> s.method_9259(2)).then(targets()
				.then(method_9247("add").then(method_9244("name", VanillaCommands.TOKEN).executes(c -> tag(c, true))))
				.then(method_9247("remove").then(method_9244("name", VanillaCommands.TOKEN).executes(c -> tag(c, false))))));
		d.register(method_9247("op").requires(s -> s.method_9259(3)).then(method_9244("player", VanillaCommands.TOKEN).executes(c -> {
			String player = StringArgumentType.getString(c, "player");
			c.getSource().getServer().method_3760().op(player);
			c.getSource().say("Made " + player + " a server operator");
			return 1;
		})));
		d.register(method_9247("tick").requires(s -> s.method_9259(3)).then(method_9247("step").then(method_9244("time", IntegerArgumentType.integer(1)).executes(c -> {
			int n = IntegerArgumentType.getInteger(c, "time");
			c.getSource().say("Stepping " + n + " tick(s)");
			for (int i = 0; i < n; i++) c.getSource().getServer().tick();
			return n;
		}))));
		d.register(method_9247("save-all").requires(s -> s.method_9259(4)).executes(c -> {
			try {
				c.getSource().getServer().save();
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
			c.getSource().say("Saved the game");
			return 1;
		}));
		PlayerActions.register(d);
		ClientCommands.register(d);
	}

	static com.mojang.brigadier.builder.RequiredArgumentBuilder<class_2168, class_2186.Selector> targets() { return method_9244("targets", class_2186.method_9306()); }

	/** Three coordinate words, each a number or ~ (relative to the source); tail continues from the last. */
	static com.mojang.brigadier.builder.RequiredArgumentBuilder<class_2168, String> pos(String x, String y, String z,
			java.util.function.UnaryOperator<com.mojang.brigadier.builder.RequiredArgumentBuilder<class_2168, String>> tail) {
		return method_9244(x, VanillaCommands.TOKEN).then(method_9244(y, VanillaCommands.TOKEN).then(tail.apply(method_9244(z, VanillaCommands.TOKEN))));
	}

	static class_243 vec(CommandContext<class_2168> c) throws CommandSyntaxException { return vec(c, "x", "y", "z"); }

	static class_243 vec(CommandContext<class_2168> c, String x, String y, String z) throws CommandSyntaxException {
		class_243 base = c.getSource().method_9222();
		return new class_243(coord(c, x, base.field_1352), coord(c, y, base.field_1351), coord(c, z, base.field_1350));
	}

	private static double coord(CommandContext<class_2168> c, String name, double base) throws CommandSyntaxException {
		String s = StringArgumentType.getString(c, name);
		try {
			return s.startsWith("~") ? base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw INVALID.create("coordinate " + s);
		}
	}

	static class_2487 snbt(CommandContext<class_2168> c, String name) throws CommandSyntaxException {
		try {
			return class_2487.parse(StringArgumentType.getString(c, name));
		} catch (RuntimeException e) {
			throw INVALID.create("NBT: " + e.getMessage());
		}
	}

	static class_1792 item(CommandContext<class_2168> c) throws CommandSyntaxException {
		String id = StringArgumentType.getString(c, "item");
		class_2960 key = class_2960.method_12829(id);
		class_1792 item = key == null ? null : class_7923.field_41178.method_10223(key);
		if (item == null) throw INVALID.create("item " + id);
		return item;
	}

	private static class_2248 block(CommandContext<class_2168> c) throws CommandSyntaxException {
		String id = StringArgumentType.getString(c, "block");
		class_2960 key = class_2960.method_12829(id);
		class_2248 block = key == null ? null : class_7923.field_41175.method_10223(key);
		if (block == null) throw INVALID.create("block " + id);
		return block;
	}

	static String name(class_1297 e) { return e.getDisplayName().getString(); }

	private static int summon(CommandContext<class_2168> c, class_2487 nbt) throws CommandSyntaxException {
		String id = StringArgumentType.getString(c, "entity");
		class_2960 key = class_2960.method_12829(id);
		class_1299<?> type = key == null ? null : class_7923.field_41177.method_10223(key);
		if (type == null || type == class_1299.PLAYER) throw INVALID.create("entity type " + id);
		class_3218 world = c.getSource().method_9225();
		class_243 pos = c.getInput().split(" ").length >= 5 ? vec(c) : c.getSource().method_9222();
		class_1297 entity = type.method_5883(world);
		if (entity == null) throw INVALID.create("entity type " + id);
		if (!nbt.method_33133()) entity.method_5651(entity.method_5647(new class_2487()).copyFrom(nbt));
		entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, entity.method_36454(), entity.method_36455());
		if (entity instanceof class_1308 mob) mob.method_5943(world, world.method_8404(entity.method_24515()), class_3730.field_16462, null);
		if (!world.method_8649(entity)) throw INVALID.create("entity: duplicate UUID");
		c.getSource().say("Summoned new " + name(entity) + " " + entity.method_5667());
		return 1;
	}

	private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
		class_1792 item = item(c);
		for (class_1297 e : class_2186.method_9317(c, "targets"))
			if (e instanceof class_3222 p) {
				class_1799 stack = new class_1799(item, count);
				if (!p.method_31548().method_7394(stack)) p.method_7328(stack, false);
				c.getSource().say("Gave " + count + " [" + item + "] to " + p.getNameString());
			}
		return 1;
	}

	private static int replace(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
		String slotName = StringArgumentType.getString(c, "slot");
		class_1304 slot = null;
		for (class_1304 s : class_1304.values()) if (slotName.equals((s.method_5925() == class_1304.class_1305.field_6177 ? "weapon." : "armor.") + s.name)) slot = s;
		if (slot == null) throw INVALID.create("slot " + slotName);
		class_1792 item = item(c);
		for (class_1297 e : class_2186.method_9317(c, "targets"))
			if (e instanceof class_1309 living) living.method_5673(slot, new class_1799(item, count));
		String s = slotName;
		c.getSource().say("Replaced " + s + " with " + count + " [" + item + "]");
		return 1;
	}

	private static int tag(CommandContext<class_2168> c, boolean add) throws CommandSyntaxException {
		String tag = StringArgumentType.getString(c, "name");
		List<class_1297> changed = new ArrayList<>();
		for (class_1297 e : class_2186.method_9317(c, "targets")) if (add ? e.addCommandTag(tag) : e.method_5738(tag)) changed.add(e);
		c.getSource().say((add ? "Added tag '" : "Removed tag '") + tag + "' " + (add ? "to " : "from ") + changed.size() + " entities");
		return changed.size();
	}
}
