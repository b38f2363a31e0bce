/*
 * Sets up a ferry between the overworld and the Paradis dimension: a terminal block that departs
 * when used, a single-stack return pass that brings the player back, and /marley commands for
 * returning and for showing race and disguise. depart and returnHome share SettlementState, which
 * keeps each player's dock and landing so the return leg can find the dock. Both check one
 * cooldown on the return pass, which blocks either trip while it runs.
 */
package dev.paradis.eldians.marley;

import daot.addon.Addons;
import daot.world.ParadisChunkGenerator;
import daot.world.PortalLocationTracker;

import dev.paradis.eldians.EldianNpcs;

import java.util.Random;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Ferry {
    /**
     * Assigned by register, so both stay null until it has run.
     */
    public static class_2248 TERMINAL;
    public static class_1792 RETURN_PASS;

    public static void register() {
        TERMINAL = class_2378.method_10230(class_7923.field_41175, EldianNpcs.id("ferry_terminal"),
                new class_2248(class_4970.class_2251.method_9630(class_2246.field_16336)) {
                    @Override
                    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                                      class_1657 player, class_3965 hit) {
                        if (player instanceof class_3222 serverPlayer) depart(serverPlayer, pos);
                        return class_1269.method_29236(world.field_9236);
                    }
                });
        class_1747 blockItem = class_2378.method_10230(class_7923.field_41178, EldianNpcs.id("ferry_terminal"),
                new class_1747(TERMINAL, new class_1792.class_1793()));
        RETURN_PASS = class_2378.method_10230(class_7923.field_41178, EldianNpcs.id("return_pass"),
                new class_1792(new class_1792.class_1793().method_7889(1)) {
                    @Override
                    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player,
                                                              class_1268 hand) {
                        if (player instanceof class_3222 serverPlayer) returnHome(serverPlayer);
                        return class_1271.method_29237(player.method_5998(hand), world.field_9236);
                    }
                });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> entries.method_45421(blockItem));

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("marley")
                        .then(class_2170.method_9247("return").executes(context -> {
                            // method_9207 fails for a source that is not a player, so these
                            // commands work only when a player runs them.
                            returnHome(context.getSource().method_9207());
                            return 1;
                        }))
                        .then(class_2170.method_9247("identity").executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            player.method_7353(class_2561.method_43469("message.eldian_npcs.identity",
                                    Races.of(player).name(),
                                    MarleyEquipment.disguise(player) ? class_2561.method_43471("message.eldian_npcs.yes") : class_2561.method_43471("message.eldian_npcs.no")), false);
                            return 1;
                        }))
        ));
    }

    /**
     * Searches square rings of radius 0 to 12 around near, a 25 by 25 area, and returns the first
     * standing spot inside the world border, or null. In each column it tries near's height and
     * the two blocks above it before the heightmap top, so a spot close to the requested height
     * wins over the surface. Chunks are loaded as it goes, so the block checks see real terrain.
     */
    public static class_2338 safeLanding(class_3218 world, class_2338 near) {
        world.method_8497(near.method_10263() >> 4, near.method_10260() >> 4);
        for (int r = 0; r <= 12; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Keeps only the ring's edge: r = 1 visits 8 of 9 cells and r = 2 visits 16,
                    // so no column is tested twice.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
                    int x = near.method_10263() + dx;
                    int z = near.method_10260() + dz;
                    world.method_8497(x >> 4, z >> 4);
                    class_2338 exact = new class_2338(x, near.method_10264(), z);
                    for (int dy = 0; dy <= 2; dy++) {
                        if (SafePaths.standing(world, exact.method_10086(dy)) && world.method_8621().method_11952(exact.method_10086(dy))) {
                            return exact.method_10086(dy);
                        }
                    }
                    int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
                    class_2338 surface = new class_2338(x, y, z);
                    if (SafePaths.standing(world, surface) && world.method_8621().method_11952(surface)) {
                        return surface;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs only in the overworld, within 6 blocks of the terminal (36 is 6 squared), while the
     * pass cooldown is off and Relations allows trade; distance and cooldown failures return
     * silently. Both landing spots are found before anything is recorded, so a failure leaves no
     * journey or dock behind.
     */
    public static void depart(class_3222 player, class_2338 terminal) {
        if (!player.method_51469().method_27983().equals(class_1937.field_25179)) return;
        if (player.method_5707(class_243.method_24953(terminal)) > 36.0) return;
        if (player.method_7357().method_7904(RETURN_PASS)) return;
        if (!Relations.canTrade(player)) {
            player.method_7353(class_2561.method_43471("message.eldian_npcs.ferry_denied"), true);
            return;
        }

        class_3218 destination = player.field_13995.method_3847(class_5321.method_29179(class_7924.field_41223, EldianNpcs.PARADIS));
        if (destination == null) {
            player.method_7353(class_2561.method_43471("message.eldian_npcs.no_destination"), false);
            return;
        }

        PortalLocationTracker tracker = PortalLocationTracker.get(player.method_51469());
        // Seeding with the UUID hash makes the same player draw the same pillar each time, as long
        // as the pillar set stays the same.
        class_2338 near = tracker.getRandomParadisReturnPillar(new Random(player.method_5667().hashCode()));
        if (near == null) {
            // Without a pillar, the search starts at the first district centre at height 80 on a
            // Paradis generator when Addons.serverWorld() is false, and otherwise at the
            // destination's spawn position.
            if (destination.method_14178().method_12129() instanceof ParadisChunkGenerator && !Addons.serverWorld()) {
                int[] center = ParadisChunkGenerator.getAllDistrictCenters()[0];
                near = new class_2338(center[0], 80, center[1]);
            } else {
                near = destination.method_43126();
            }
        }
        class_2338 landing = safeLanding(destination, near);
        // The dock is searched from the block above the terminal, in the player's current world.
        class_2338 dock = safeLanding(player.method_51469(), terminal.method_10084());
        if (landing == null || dock == null) {
            player.method_7353(class_2561.method_43471("message.eldian_npcs.no_safe_landing"), false);
            return;
        }

        SettlementState state = SettlementState.get(player.field_13995);
        state.depart(player.method_5667(), dock, landing);
        // A dock within 8 blocks of a known one is not added again, so repeated trips from one
        // terminal do not pile up docks.
        if (!tracker.isNearExistingDock(dock, 8)) {
            tracker.addOverworldDock(dock);
        }

        // The player dismounts first, and fall distance and velocity are cleared after the move,
        // so the player arrives still and with no stored fall damage.
        player.method_5848();
        player.method_14251(destination,
                landing.method_10263() + 0.5,
                landing.method_10264(),
                landing.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455());
        player.field_6017 = 0.0F;
        player.method_18799(class_243.field_1353);
        // The 100-tick cooldown stops the new pass, or another terminal use, from sending the
        // player straight back.
        player.method_7357().method_7906(RETURN_PASS, 100);
        // A pass is given only when none is held, and it is dropped at the player if the inventory
        // has no room.
        if (!player.method_31548().method_7379(new class_1799(RETURN_PASS))) {
            class_1799 pass = new class_1799(RETURN_PASS);
            if (!player.method_31548().method_7394(pass)) player.method_7328(pass, false);
        }
        player.method_7353(class_2561.method_43471("message.eldian_npcs.ferry_arrived"), false);
    }

    /**
     * Requires a recorded journey, being in the Paradis dimension, and being within 64 blocks of
     * the recorded landing (4096 is 64 squared); otherwise it tells the player to go back near the
     * landing.
     */
    public static void returnHome(class_3222 player) {
        SettlementState state = SettlementState.get(player.field_13995);
        SettlementState.Journey journey = state.journey(player.method_5667());
        if (journey == null
                || !player.method_51469().method_27983().method_29177().equals(EldianNpcs.PARADIS)
                || player.method_5707(class_243.method_24953(journey.landing())) > 4096.0
        ) {
            player.method_7353(class_2561.method_43471("message.eldian_npcs.return_near_landing"), false);
            return;
        }
        if (player.method_7357().method_7904(RETURN_PASS)) return;

        class_3218 world = player.field_13995.method_30002();
        // The return lands near the recorded dock in the overworld, not near wherever the player
        // first boarded from the current position.
        class_2338 landing = safeLanding(world, journey.dock());
        if (landing == null) {
            player.method_7353(class_2561.method_43471("message.eldian_npcs.no_safe_landing"), false);
            return;
        }

        player.method_5848();
        player.method_14251(world,
                landing.method_10263() + 0.5,
                landing.method_10264(),
                landing.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455());
        player.field_6017 = 0.0F;
        player.method_18799(class_243.field_1353);
        player.method_7357().method_7906(RETURN_PASS, 100);
        // arrivedHome is reached only after a successful teleport, so a failed landing search
        // leaves the stored journey untouched for another try.
        state.arrivedHome(player.method_5667());
    }
}
