// Stand-in part of Minecraft's client: the player actions (join, use, interact, trade, craft) as console commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

final class PlayerActions {
	private PlayerActions() {
	}

	static void register(CommandDispatcher<class_2168> d) {
		d.register(method_9247("join").then(method_9244("player", VanillaCommands.TOKEN).executes(c -> join(c, null))
				.then(VanillaCommands.pos("x", "y", "z", z -> z.executes(c -> join(c, VanillaCommands.vec(c)))))));
		d.register(method_9247("use").then(method_9244("player", VanillaCommands.TOKEN).executes(c -> {
			class_3222 p = player(c);
			p.method_5998(class_1268.field_5808).method_7909().method_7836(p.method_37908(), p, class_1268.field_5808);
			return 1;
		}).then(VanillaCommands.pos("x", "y", "z", z -> z.executes(c -> {
			class_3222 p = player(c);
			class_2338 pos = class_2338.method_49638(VanillaCommands.vec(c));
			class_3965 hit = new class_3965(pos, false);
			class_2680 state = p.method_37908().method_8320(pos);
			if (!state.getBlock().onUse(state, p.method_37908(), pos, p, hit).isAccepted() && !p.method_6047().method_7960())
				p.method_6047().method_7909().method_7884(new class_1838(p, class_1268.field_5808, hit));
			return 1;
		})))));
		d.register(method_9247("interact").then(method_9244("player", VanillaCommands.TOKEN).then(VanillaCommands.targets().executes(c -> {
			class_3222 p = player(c);
			for (class_1297 e : class_2186.method_9317(c, "targets")) e.interact(p, class_1268.field_5808);
			return 1;
		}))));
		d.register(method_9247("trade").then(method_9244("player", VanillaCommands.TOKEN).then(VanillaCommands.targets()
				.then(method_9244("offer", IntegerArgumentType.integer(0)).executes(c -> {
					class_3222 p = player(c);
					for (class_1297 e : class_2186.method_9317(c, "targets")) {
						e.interact(p, class_1268.field_5808);
						class_1728 screen = p.currentScreenHandler;
						p.currentScreenHandler = null;
						if (screen == null || screen.getMerchant() != e) c.getSource().method_9213(class_2561.method_43470("No trading screen opened"));
						else {
							if (screen.takeOffer(IntegerArgumentType.getInteger(c, "offer"))) c.getSource().say(p.getNameString() + " traded with " + VanillaCommands.name(e));
							else c.getSource().method_9213(class_2561.method_43470("Cannot take that offer"));
							screen.close();
						}
					}
					return 1;
				})))));
		var craft = method_9247("craft");
		var next = method_9244("player", VanillaCommands.TOKEN);
		List<com.mojang.brigadier.builder.RequiredArgumentBuilder<class_2168, String>> slots = new ArrayList<>();
		for (int i = 1; i <= 9; i++) slots.add(method_9244("slot" + i, VanillaCommands.TOKEN));
		for (int i = 8; i >= 0; i--) {
			int n = i + 1;
			slots.get(i).executes(c -> craft(c, n));
			if (i > 0) slots.get(i - 1).then(slots.get(i));
		}
		d.register(craft.then(next.then(slots.getFirst())));
	}

	static class_3222 player(CommandContext<class_2168> c) throws CommandSyntaxException {
		class_3222 p = c.getSource().getServer().method_3760().getPlayer(StringArgumentType.getString(c, "player"));
		if (p == null) throw new com.mojang.brigadier.exceptions.SimpleCommandExceptionType(new com.mojang.brigadier.LiteralMessage("No player was found")).create();
		return p;
	}

	private static int join(CommandContext<class_2168> c, class_243 at) {
		class_3222 p = c.getSource().getServer().method_3760().join(StringArgumentType.getString(c, "player"), at, c.getSource().method_9225());
		c.getSource().say(p.getNameString() + " joined the game at " + p.method_24515() + " in " + p.method_37908().method_27983().method_29177());
		return 1;
	}

	/** Fills the grid from the inventory, crafts the matching recipe and returns result and remainders. */
	private static int craft(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
		class_3222 p = player(c);
		PlayerInventory inv = p.method_31548();
		List<class_1799> grid = new ArrayList<>();
		for (int i = 1; i <= 9; i++) {
			String id = i <= count ? StringArgumentType.getString(c, "slot" + i) : "minecraft:air";
			class_1792 item = class_7923.field_41178.method_10223(class_2960.of(id));
			class_1799 taken = class_1799.field_8037;
			if (item != null && item != class_1802.AIR)
				for (class_1799 s : inv.main) if (s.method_31574(item) && taken.method_7960()) { taken = s.method_46651(1); s.method_7934(1); }
			grid.add(taken);
		}
		class_9694 input = new class_9694(3, 3, grid);
		for (Recipe<?> r : c.getSource().getServer().getRecipes()) {
			@SuppressWarnings("unchecked") Recipe<class_9694> recipe = (Recipe<class_9694>) r;
			if (!recipe.method_8115(input, p.method_37908())) continue;
			class_1799 result = recipe.method_8116(input, p.method_56673());
			List<class_1799> back = new ArrayList<>(List.of(result));
			back.addAll(recipe.method_8111(input));
			for (class_1799 s : back) if (!s.method_7960() && !inv.method_7394(s.copy())) p.method_7328(s.copy(), false);
			c.getSource().say(p.getNameString() + " crafted " + result);
			return 1;
		}
		for (class_1799 s : grid) if (!s.method_7960()) inv.method_7394(s);
		c.getSource().method_9213(class_2561.method_43470("No recipe matches"));
		return 0;
	}
}
