// Stand-in for Danny's AOT's initializer and its console commands.
package daot;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import daot.gun.GunItem;
import daot.network.ModNetworking;
import daot.world.*;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.*;

import static com.mojang.brigadier.arguments.StringArgumentType.*;
import static com.mojang.brigadier.arguments.IntegerArgumentType.*;
import static net.minecraft.class_1738.class_8051.*;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

public final class DannysAot implements net.fabricmc.api.ModInitializer {
	public static final class_2248 PARADIS_PORTAL = class_2378.method_10230(class_7923.field_41175, id("paradis_portal"), new class_2248(class_4970.class_2251.method_9637().noCollision()));
	public static final class_1299<ShifterTitan> SHIFTER_TITAN = class_2378.method_10230(class_7923.field_41177, id("shifter_titan"),
			class_1299.class_1300.method_5903(ShifterTitan::new, class_1311.field_6302).method_17687(3F, 15F).method_5905("dannys-aot:shifter_titan"));
	public static final class_1299<PureTitan> PURE_TITAN = class_2378.method_10230(class_7923.field_41177, id("pure_titan"),
			class_1299.class_1300.method_5903(PureTitan::new, class_1311.field_6302).method_17687(2F, 8F).method_5905("dannys-aot:pure_titan"));

	static class_2960 id(String path) { return class_2960.method_60655("dannys-aot", path); }

	private static class_1792 item(String name, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, id(name), item); }
	private static class_1792 item(String name) { return item(name, new class_1792(new class_1792.class_1793())); }
	private static class_1792 armor(String name, class_1738.class_8051 type) { return item(name, new class_1738(class_1740.field_7897, type, new class_1792.class_1793().method_7895(200))); }

	@Override public void onInitialize() {
		armor("marley_trench_coat", field_41935);
		armor("marley_uniform_helmet", field_41934);
		armor("marley_uniform_chestplate", field_41935);
		armor("marley_uniform_leggings", field_41936);
		armor("marley_uniform_boots", field_41937);
		item("marley_armband_soldier");
		class_1792 rifleRound = item("rifle_round"), pistolAmmo = item("pistol_ammo"), antiTitanRound = item("anti_titan_round");
		item("stick_grenade");
		var gun = new class_1792.class_1793().method_7889(1);
		item("marleyan_rifle", new GunItem(gun, 5, 40, 20, 48, 7, () -> rifleRound, "gun.rifle_fire", 2, 1));
		item("marleyan_mauser", new GunItem(gun, 10, 30, 12, 32, 5, () -> pistolAmmo, "gun.pistol_fire", 1.5F, 1.2F));
		item("anti_titan_rifle", new GunItem(gun, 1, 80, 40, 64, 30, () -> antiTitanRound, "gun.anti_titan_fire", 4, .8F));
		item("attack_villager_spawn_egg", new net.springdaot.item.PoweredVillagerSpawnItem(new class_1792.class_1793(), TitanPowerType.ATTACK));
		class_2378.method_10230(class_7923.field_41175, id("paradis_portal_frame"), new class_2248(class_4970.class_2251.method_9637()));
		FabricDefaultAttributeRegistry.register(SHIFTER_TITAN, class_1308.method_26828().method_26868(class_5134.field_23716, 200));
		FabricDefaultAttributeRegistry.register(PURE_TITAN, class_1308.method_26828().method_26868(class_5134.field_23716, 100));
		net.minecraft.server.MinecraftServer.DIMENSIONS.put(id("paradis"), server -> new ParadisChunkGenerator(server.getRegistryManager().get(class_7924.BIOME)));
		ServerTickEvents.END_SERVER_TICK.register(s -> VillagerTransformTracker.tick());
		ServerLifecycleEvents.SERVER_STOPPED.register(s -> VillagerTransformTracker.clear());
		net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback.EVENT.register((d, access, env) -> d.register(method_9247("daot").requires(s -> s.method_9259(2))
				.then(method_9247("bloodline").then(target("player").then(method_9244("type", word()).executes(c -> {
					BloodlineType type = BloodlineType.valueOf(getString(c, "type").toUpperCase());
					class_1297 player = one(c, "player");
					BloodlineData.get(c.getSource().getServer()).setBloodline(player.method_5667(), type);
					c.getSource().say("Bloodline of " + player.getName().getString() + " set to " + type);
					return 1;
				}))))
				.then(method_9247("grant").then(target("player").then(power().executes(c -> {
					TitanPowerHelper.grantPowerToPlayer(player(c), power(c), c.getSource().method_9225());
					return 1;
				}))))
				.then(method_9247("power").then(target("villager").then(power().executes(c -> {
					TitanPowerData.get(c.getSource().method_9225()).setPower(one(c, "villager").method_5667(), power(c));
					return 1;
				}))))
				.then(method_9247("inject").then(target("targets").executes(c -> inject(c, null))
						.then(method_9244("owner", word()).executes(c -> inject(c, getString(c, "owner"))))))
				.then(playerAction("shift", p -> ModNetworking.handleTitanShift(p, p.method_51469())))
				.then(playerAction("tease", p -> ModNetworking.handleTeaseShift(p, p.method_51469())))
				.then(playerAction("pure", p -> ModNetworking.initiatePureTitanShift(p, p.method_51469(), p.getNameString(), 1)))
				.then(playerAction("force", ModNetworking::forceShiftPlayer))
				.then(method_9247("transfer").then(target("player").then(target("titan").executes(c -> {
					class_1297 titan = one(c, "titan");
					ModNetworking.handlePowerTransferToPlayer(player(c), titan instanceof ShifterTitan s ? s.power : null, titan, c.getSource().method_9225());
					return 1;
				}))))
				.then(method_9247("revert").then(target("titan").executes(c -> {
					for (class_1297 e : class_2186.method_9317(c, "titan"))
						if (e instanceof class_1588 titan && VillagerTransformTracker.isTitan(titan))
							TitanPowerHelper.transformTitanToVillager(titan, titan instanceof ShifterTitan s ? s.power : null, (class_3218) titan.method_37908());
					return 1;
				})))
				.then(method_9247("dock").then(block(c -> {
					class_2338 origin = pos(c);
					class_3218 world = c.getSource().method_9225();
					for (int x = 0; x < 48; x++)
						for (int z = 0; z < 30; z++)
							for (int y = 7; y < 10; y++)
								world.method_8652(origin.method_10069(x, y, z), (y > 7 ? class_2246.AIR : (x == 23 || x == 24) && (z == 27 || z == 28) ? PARADIS_PORTAL : class_2246.OAK_PLANKS).method_9564(), 3);
					PortalLocationTracker.get(world).addOverworldDock(origin);
					c.getSource().say("Built a native dock at " + origin);
					return 1;
				})))
				.then(method_9247("pillar").then(block(c -> {
					PortalLocationTracker.get(c.getSource().method_9225()).addReturnPillar(pos(c));
					c.getSource().say("Added a return pillar at " + pos(c));
					return 1;
				})))
				.then(toggle("villages", on -> ModConfig.get().enableVillagesPathsWalls = on))
				.then(toggle("serverworld", on -> daot.addon.Addons.serverWorld = on))));
	}

	private static RequiredArgumentBuilder<class_2168, class_2186.Selector> target(String name) { return method_9244(name, class_2186.method_9306()); }
	private static RequiredArgumentBuilder<class_2168, String> power() { return method_9244("power", word()); }

	private static class_1297 one(CommandContext<class_2168> c, String name) throws CommandSyntaxException { return class_2186.method_9317(c, name).iterator().next(); }
	private static class_3222 player(CommandContext<class_2168> c) throws CommandSyntaxException {
		if (one(c, "player") instanceof class_3222 p) return p;
		throw new CommandSyntaxException(new LiteralMessage("Not a player"), null, 0);
	}
	private static TitanPowerType power(CommandContext<class_2168> c) throws CommandSyntaxException {
		TitanPowerType power = TitanPowerType.byName(getString(c, "power"));
		if (power == null) throw new CommandSyntaxException(new LiteralMessage("Unknown power"), null, 0);
		return power;
	}

	private static int inject(CommandContext<class_2168> c, String owner) throws CommandSyntaxException {
		for (class_1297 e : class_2186.method_9317(c, "targets")) {
			if (e instanceof class_1646 villager) VillagerTransformTracker.injectVillager(villager, owner, false, 1);
			else if (e instanceof class_3222 player) VillagerTransformTracker.injectPlayer(player, owner, false, 1);
		}
		return 1;
	}

	private static LiteralArgumentBuilder<class_2168> playerAction(String name, Consumer<class_3222> action) {
		return method_9247(name).then(target("player").executes(c -> { action.accept(player(c)); return 1; }));
	}

	private static RequiredArgumentBuilder<class_2168, Integer> block(Command<class_2168> action) {
		return method_9244("x", integer()).then(method_9244("y", integer()).then(method_9244("z", integer()).executes(action)));
	}

	private static class_2338 pos(CommandContext<class_2168> c) { return new class_2338(getInteger(c, "x"), getInteger(c, "y"), getInteger(c, "z")); }

	private static LiteralArgumentBuilder<class_2168> toggle(String name, Consumer<Boolean> set) {
		var b = method_9247(name);
		for (boolean on : new boolean[] {true, false}) b.then(method_9247(on ? "on" : "off").executes(c -> {
			set.accept(on);
			c.getSource().say("Danny's AOT " + name + " " + (on ? "on" : "off"));
			return 1;
		}));
		return b;
	}
}
