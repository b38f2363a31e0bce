/*
 * Classifies entities and UUIDs into Race values and enforces Marleyan restrictions from server
 * events. register keeps a static server handle across the server lifecycle, records loaded
 * MarleyHuman entities in RaceLedger, and on server ticks strips titan powers and tags from
 * anything classified MARLEYAN. UUID lookups consult the weak pending map filled by remember, then
 * the ledger, then BloodlineData, while entity lookups decide from the entity's type first. UUID
 * lookups give UNKNOWN or false before SERVER_STARTING and after the matching SERVER_STOPPED.
 */
package dev.paradis.eldians.marley;

import daot.BloodlineData;
import daot.BloodlineType;
import daot.ShifterTitan;
import daot.TitanPowerData;
import daot.TitanPowerType;

import dev.paradis.eldians.EldianEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class Races {

    private static MinecraftServer server;
    /**
     * Weak references let unloaded entities be collected; dead or mismatched entries are swept
     * every 200 ticks.
     */
    private static final Map<UUID, WeakReference<class_1297>> pending = new HashMap<>();

    private Races() {}

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTING.register(s -> server = s);
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            // Only the stored server clears the handle and pending map, so a stop event for
            // another instance leaves them alone.
            if (server == s) {
                server = null;
                pending.clear();
            }
        });
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof MarleyHuman) {
                RaceLedger.get(world.method_8503()).record(entity.method_5667());
            }
        });
        ServerTickEvents.END_SERVER_TICK.register(s -> {
            // Every 20 ticks power holders are rechecked; both loops walk copies so removing
            // powers mid-loop does not touch the collection being iterated.
            if (s.method_3780() % 20 == 0) {
                var powers = TitanPowerData.get(s.method_30002());
                for (var villager : new ArrayList<>(powers.getAllPoweredVillagers())) {
                    if (isMarleyNpc(villager)) {
                        powers.removePower(villager);
                    }
                }
                for (var power : TitanPowerType.values()) {
                    for (var player : new ArrayList<>(powers.getPlayersWithPower(power))) {
                        if (of(player) == Race.MARLEYAN) {
                            powers.removePlayerFromPower(player, power);
                        }
                    }
                }
            }
            if (s.method_3780() % 200 == 0) {
                // Drops an entry when its entity was collected or its method_5667 no longer equals
                // the key it was stored under.
                pending.entrySet().removeIf(e -> {
                    var entity = e.getValue().get();
                    return entity == null || !e.getKey().equals(entity.method_5667());
                });
            }
            // Runs every tick: for Marleyan players each listed tag is passed to method_5738, and
            // a ShifterTitan returned by method_5854 leads to method_5848.
            for (var player : s.method_3760().method_14571()) {
                if (of(player) == Race.MARLEYAN) {
                    for (var tag : List.of(
                            "attack",
                            "colossal",
                            "armored",
                            "beast",
                            "female",
                            "warhammer",
                            "jaw",
                            "cart_shifter",
                            "founder",
                            "triple_t",
                            "ogre_shifter",
                            "titan_bloodline")) {
                        player.method_5738(tag);
                    }
                    if (player.method_5765() && player.method_5854() instanceof ShifterTitan) {
                        player.method_5848();
                    }
                }
            }
        });
    }

    public static void remember(class_1297 entity) {
        // Nothing is stored unless the entity is in a class_3218 world whose server passes
        // method_18854.
        if (entity.method_37908() instanceof class_3218 world && world.method_8503().method_18854()) {
            pending.put(entity.method_5667(), new WeakReference<>(entity));
        }
    }

    public static boolean isMarleyNpc(UUID id) {
        if (server == null || !server.method_18854()) {
            return false;
        }
        var reference = pending.get(id);
        var entity = reference == null ? null : reference.get();
        // && binds tighter than ||, so the ledger decides whenever there is no live pending entity
        // with a matching UUID.
        return entity != null && entity.method_5667().equals(id) || RaceLedger.get(server).contains(id);
    }

    public static Race of(UUID id) {
        if (server == null || !server.method_18854()) {
            return Race.UNKNOWN;
        }
        // A Marley NPC is MARLEYAN whatever bloodline is recorded for the same UUID.
        if (isMarleyNpc(id)) {
            return Race.MARLEYAN;
        }
        return from(BloodlineData.get(server).getRealBloodline(id));
    }

    public static Race of(class_1297 entity) {
        // MarleyHuman is tested before EldianEntity, and neither needs a bloodline lookup; only
        // class_1657 entities in a class_3218 world reach BloodlineData, everything else is
        // UNKNOWN.
        if (entity instanceof MarleyHuman) {
            return Race.MARLEYAN;
        }
        if (entity instanceof EldianEntity) {
            return Race.ELDIAN;
        }
        if (entity instanceof class_1657 && entity.method_37908() instanceof class_3218 world) {
            return from(BloodlineData.get(world).getRealBloodline(entity.method_5667()));
        }
        return Race.UNKNOWN;
    }

    /**
     * ROYAL folds into ELDIAN; any other value, including null, maps to UNKNOWN.
     */
    public static Race from(BloodlineType blood) {
        if (blood == BloodlineType.MARLEYAN) {
            return Race.MARLEYAN;
        }
        if (blood == BloodlineType.ELDIAN || blood == BloodlineType.ROYAL) {
            return Race.ELDIAN;
        }
        if (blood == BloodlineType.ACKERMAN) {
            return Race.ACKERMAN;
        }
        return Race.UNKNOWN;
    }

    public static boolean cannotTitan(class_1297 entity) {
        return of(entity) == Race.MARLEYAN;
    }

    public static boolean cannotTitan(UUID id) {
        return of(id) == Race.MARLEYAN;
    }

    /**
     * Requires both the ELDIAN race and a recorded ROYAL bloodline, so an EldianEntity whose
     * BloodlineData entry is not ROYAL returns false.
     */
    public static boolean royal(class_1297 entity) {
        return of(entity) == Race.ELDIAN
                && entity.method_37908() instanceof class_3218 world
                && BloodlineData.get(world).getRealBloodline(entity.method_5667()) == BloodlineType.ROYAL;
    }
}
