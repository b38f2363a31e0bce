/*
 * Adds extra Eldian residents to Paradis districts over time, with a cap per district. A tick hook
 * runs at the configured interval and skips when no extra residents are allowed, when the base
 * mod's village setting is off, or when Addons.serverWorld() is true. Otherwise it calls tick()
 * for the Paradis dimension. tick() keeps a count per district in SettlementState and spawns new
 * residents near random existing ones, counting only spawns that succeed.
 */
package dev.paradis.eldians.marley;

import daot.ModConfig;
import daot.addon.Addons;
import daot.world.ParadisChunkGenerator;

import dev.paradis.eldians.EldianEntities;
import dev.paradis.eldians.EldianEntity;
import dev.paradis.eldians.EldianNpcs;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public final class ParadisPopulation {
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            MarleyConfig config = MarleyConfig.INSTANCE;
            if (server.method_3780() % config.populationSpawnIntervalTicks != 0 || config.additionalEldiansPerCity == 0 || !ModConfig.get().enableVillagesPathsWalls || Addons.serverWorld()) return;
            for (class_3218 world : server.method_3738())
                if (world.method_27983().method_29177().equals(EldianNpcs.PARADIS)) tick(world);
        });
    }

    public static void tick(class_3218 world) {
        SettlementState data = SettlementState.get(world.method_8503());
        MarleyConfig config = MarleyConfig.INSTANCE;
        for (int[] center : ParadisChunkGenerator.getAllDistrictCenters()) {
            // The key joins the centre's x and z with a comma, for example "120,-340".
            String key = center[0] + "," + center[1];
            if (data.added(key) >= config.additionalEldiansPerCity) continue;
            // The radius stays 20 inside the village radius. For example, 120 gives 100, and the
            // checks compare against 10000.
            int radius = ParadisChunkGenerator.getVillageRadius() - 20;
            // Only grow districts that a player is currently near
            if (world.method_18456().stream().noneMatch(p -> p.method_5649(center[0], p.method_23318(), center[1]) < radius * radius)) continue;
            class_238 box = new class_238(center[0] - radius, world.method_31607(), center[1] - radius, center[0] + radius, world.method_31600(), center[1] + radius);
            List<EldianEntity> residents = world.method_8390(EldianEntity.class, box, e -> e.method_5805() && !(e instanceof PrisonerEntity));
            // A district with no residents is skipped because new residents need an anchor. Growth
            // also stops at 140 or more living residents, and prisoners are not counted.
            if (residents.isEmpty() || residents.size() >= 140) continue;
            int added = 0;
            // Makes at most 24 attempts per district per run, ending early at the batch size or at
            // the district cap.
            for (int i = 0; i < 24 && added < config.populationBatchSize && data.added(key) < config.additionalEldiansPerCity; i++) {
                // New residents appear near a random existing one
                EldianEntity anchor = residents.get(world.field_9229.method_43048(residents.size()));
                // The offsets are between -10 and 10 on both x and z.
                class_2338 at = anchor.method_24515().method_10069(world.field_9229.method_39332(-10, 10), 0, world.field_9229.method_39332(-10, 10));
                // Long arithmetic keeps the squared distance from overflowing. Spots outside the
                // district circle are dropped.
                if ((long) (at.method_10263() - center[0]) * (at.method_10263() - center[0]) + (long) (at.method_10260() - center[1]) * (at.method_10260() - center[1]) > radius * radius) continue;
                class_2338 p = SafePaths.nearbyFloor(anchor, at);
                // A spot needs a floor from SafePaths.nearbyFloor and empty space over the block,
                // grown 0.8 upward.
                if (p == null || !world.method_8587(null, new class_238(p).method_1012(0, 0.8, 0))) continue;
                EldianEntity npc = EldianEntities.ELDIAN.method_5883(world);
                if (npc == null) continue;
                npc.method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, world.field_9229.method_43057() * 360F, 0);
                // The new resident is initialised with the local difficulty at its block before it
                // is spawned.
                npc.method_5943(world, world.method_8404(p), class_3730.field_16474, null);
                npc.method_5971();
                // The district count advances only when the spawn succeeds.
                if (world.method_8649(npc)) {
                    data.add(key);
                    added++;
                }
            }
        }
    }
}
