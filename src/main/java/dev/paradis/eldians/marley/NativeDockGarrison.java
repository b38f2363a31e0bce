/*
 * Fills guard posts at the base mod's native docks, one guard at a time. A server tick hook runs
 * every 100 ticks. It calls populate() for docks that have free posts and a player within 160
 * blocks, and it stops after the first guard placed, so each check spawns at most one guard across
 * all docks. populate() finds the dock's rotation from its portal blocks and picks the next post
 * from the count kept in SettlementState. It raises that count only after a spawn succeeds.
 */
package dev.paradis.eldians.marley;

import daot.DannysAot;
import daot.world.PortalLocationTracker;

import dev.paradis.eldians.mixin.NativeDockTrackerAccessor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_3218;

public final class NativeDockGarrison {
    // Guard posts relative to the dock origin, before rotation
    private static final int[][] POSTS = {{6, 8, 2}, {41, 8, 2}, {3, 8, 18}, {44, 8, 18}, {24, 8, 18}};

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (server.method_3780() % 100 != 0) return;
            class_3218 world = server.method_30002();
            SettlementState state = SettlementState.get(server);
            // The distance is squared and measured to the centre of the origin block, so the limit
            // 160 * 160 is 25600.
            for (class_2338 origin : ((NativeDockTrackerAccessor) PortalLocationTracker.get(world)).marley$nativeDocks())
                if (state.dockGuards(origin) < POSTS.length && !world.method_18766(p -> p.method_5707(class_243.method_24953(origin)) < 160 * 160).isEmpty() && populate(world, origin)) break;
        });
    }

    public static boolean populate(class_3218 world, class_2338 origin) {
        // Returns false unless the world's key is class_1937.field_25179.
        if (!world.method_27983().equals(class_1937.field_25179)) return false;
        SettlementState state = SettlementState.get(world.method_8503());
        int index = state.dockGuards(origin);
        if (index >= POSTS.length) return false;
        // Tries each rotation in turn. The first rotation whose four portal positions are all
        // loaded and hold the portal block decides the result. A dock where no rotation matches
        // gets no guard.
        for (class_2470 rotation : class_2470.values()) {
            // The rotation matches when the dock's portal blocks are found at the expected spot
            boolean nativePortal = true;
            for (int x = 23; x <= 24; x++) for (int z = 27; z <= 28; z++) {
                class_2338 pos = new class_2338(x, 7, z).method_10070(rotation).method_10081(origin);
                if (!world.method_22340(pos) || !world.method_8320(pos).method_27852(DannysAot.PARADIS_PORTAL)) nativePortal = false;
            }
            if (!nativePortal) continue;
            int[] offset = POSTS[index];
            class_2338 post = new class_2338(offset[0], offset[1], offset[2]).method_10070(rotation).method_10081(origin);
            // A post that fails this check, or that a living entity occupies, returns false
            // without trying later posts, so the same post is retried at the next check.
            if (!SafePaths.standing(world, post)) return false;
            if (!world.method_8390(class_1309.class, new class_238(post).method_1014(0.25), class_1309::method_5805).isEmpty()) return false;
            GuardEntity guard = (index == 4 ? MarleyEntities.OFFICER : MarleyEntities.SOLDIER).method_5883(world);
            if (guard == null) return false;
            guard.method_5808(post.method_10263() + 0.5, post.method_10264(), post.method_10260() + 0.5, 0.0F, 0.0F);
            // The flag is true only for posts 0 and 1.
            guard.station(post, index < 2);
            // The dock's guard count advances only when the spawn succeeds, so a failed spawn
            // leaves the post free.
            if (world.method_8649(guard)) {
                state.addDockGuard(origin);
                return true;
            }
            return false;
        }
        return false;
    }
}
