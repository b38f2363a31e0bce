/*
 * Checks mob movement targets: move plans a path and starts it only if every node stays near home,
 * while standing and nearbyFloor find a spot with solid ground and two clear, fluid-free blocks.
 */
package dev.paradis.eldians.marley;

import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

public final class SafePaths {

    private SafePaths() {}

    /**
     * A null home skips the bound; otherwise nodes are compared by squared distance, so radius 16
     * rejects any node whose squared distance from home exceeds 256.
     */
    public static boolean move(class_1308 mob, class_2338 destination, double speed, class_2338 home, int radius) {
        if (!mob.method_37908().method_22340(destination)) {
            return false;
        }
        var path = mob.method_5942().method_6348(destination, 0);
        if (path == null || !path.method_21655()) {
            return false;
        }
        for (int i = 0; i < path.method_38(); i++) {
            if (home != null && path.method_31031(i).method_10262(home) > radius * radius) {
                return false;
            }
        }
        return mob.method_5942().method_6334(path, speed);
    }

    public static boolean standing(class_1937 world, class_2338 pos) {
        // Ground below must pass method_26212, be none of the four excluded blocks and hold no
        // fluid; pos and the block above need empty collision shapes and no fluid.
        if (!world.method_22340(pos) || !world.method_8621().method_11952(pos)) {
            return false;
        }
        var ground = world.method_8320(pos.method_10074());
        return ground.method_26212(world, pos.method_10074())
                && !ground.method_27852(class_2246.field_10092)
                && !ground.method_27852(class_2246.field_10029)
                && !ground.method_27852(class_2246.field_17350)
                && !ground.method_27852(class_2246.field_23860)
                && world.method_8316(pos.method_10074()).method_15769()
                && world.method_8320(pos).method_26220(world, pos).method_1110()
                && world.method_8320(pos.method_10084()).method_26220(world, pos.method_10084()).method_1110()
                && world.method_8316(pos).method_15769()
                && world.method_8316(pos.method_10084()).method_15769();
    }

    public static class_2338 nearbyFloor(class_1308 mob, class_2338 pos) {
        // Scans from two above pos down to four below and returns the first match, so for y 70 it
        // tries 72 down to 66 and prefers the highest; null if none fits.
        for (int offset = 2; offset >= -4; offset--) {
            var test = pos.method_10086(offset);
            if (standing(mob.method_37908(), test)) {
                return test;
            }
        }
        return null;
    }
}
