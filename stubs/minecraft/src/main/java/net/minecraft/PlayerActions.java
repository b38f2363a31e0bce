// Stand-in part of Minecraft's client: the player actions as console commands.
package net.minecraft;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

import static com.mojang.brigadier.arguments.StringArgumentType.*;
import static com.mojang.brigadier.arguments.IntegerArgumentType.*;
import static net.minecraft.VanillaCommands.*;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

final class PlayerActions {
	static void register(CommandDispatcher<class_2168> d) {
		d.register(method_9247("join").then(word("player").executes(c -> join(c, null))
				.then(pos("x", "y", "z", z -> z.executes(c -> join(c, vec(c)))))));
		d.register(method_9247("use").then(word("player").executes(c -> {
			class_3222 p = player(c);
			// The item is used directly, with no cooldown or spectator check such as Minecraft's
			// server interaction makes.
			p.method_5998(class_1268.field_5808).method_7909().method_7836(p.method_37908(), p, class_1268.field_5808);
			return 1;
		}).then(pos("x", "y", "z", z -> z.executes(c -> {
			class_3222 p = player(c);
			class_2338 pos = class_2338.method_49638(vec(c));
			class_3965 hit = new class_3965(pos, false);
			class_2680 state = p.method_37908().method_8320(pos);
			// Sneaking is not considered here, unlike Minecraft, which skips the block's use for a
			// sneaking player holding items.
			if (!state.getBlock().onUse(state, p.method_37908(), pos, p, hit).isAccepted() && !p.method_6047().method_7960())
				p.method_6047().method_7909().method_7884(new class_1838(p, class_1268.field_5808, hit));
			return 1;
		})))));
		d.register(method_9247("interact").then(word("player").then(targets().executes(c -> {
			class_3222 p = player(c);
			for (class_1297 e : targets(c)) e.interact(p, class_1268.field_5808);
			return 1;
		}))));
		d.register(method_9247("trade").then(word("player").then(targets()
				.then(method_9244("offer", integer(0)).executes(c -> {
					class_3222 p = player(c);
					for (class_1297 e : targets(c)) {
						e.interact(p, class_1268.field_5808);
						class_1728 screen = p.currentScreenHandler;
						p.currentScreenHandler = null;
						if (screen == null || screen.getMerchant() != e) c.getSource().error("No trading screen opened");
						else {
							if (screen.takeOffer(getInteger(c, "offer"))) say(c, p.getNameString() + " traded with " + name(e));
							else c.getSource().error("Cannot take that offer");
							screen.close();
						}
					}
					return 1;
				})))));
		var slot = word("slot9").executes(c -> craft(c, 9));
		for (int i = 8; i > 0; i--) { int n = i; slot = word("slot" + i).executes(c -> craft(c, n)).then(slot); }
		d.register(method_9247("craft").then(word("player").then(slot)));
	}

	static class_3222 player(CommandContext<class_2168> c) throws CommandSyntaxException {
		class_3222 p = c.getSource().getServer().method_3760().getPlayer(getString(c, "player"));
		if (p == null) throw new CommandSyntaxException(new LiteralMessage("No player was found"), null, 0);
		return p;
	}

	private static int join(CommandContext<class_2168> c, class_243 at) {
		class_3222 p = c.getSource().getServer().method_3760().join(getString(c, "player"), at, c.getSource().method_9225());
		say(c, p.getNameString() + " joined the game at " + p.method_24515() + " in " + p.method_37908().method_27983().method_29177());
		return 1;
	}

	/** Fills the grid from the inventory and crafts the matching recipe. */
	private static int craft(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
		class_3222 p = player(c);
		PlayerInventory inv = p.method_31548();
		List<class_1799> grid = new ArrayList<>();
		for (int i = 1; i <= 9; i++) {
			String id = i <= count ? getString(c, "slot" + i) : "minecraft:air";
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
			say(c, p.getNameString() + " crafted " + result);
			return 1;
		}
		for (class_1799 s : grid) if (!s.method_7960()) inv.method_7394(s);
		c.getSource().error("No recipe matches");
		return 0;
	}
}
