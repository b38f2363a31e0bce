/*
 * Derives guard hostility and trade permission from Races: Eldians and Ackermans count as friendly
 * only while MarleyEquipment.disguise holds for them, Marleyans always do.
 */
package dev.paradis.eldians.marley;

import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

public final class Relations {

    private Relations() {}

    public static boolean needsDisguise(class_1309 entity) {
        var race = Races.of(entity);
        return race == Race.ELDIAN || race == Race.ACKERMAN;
    }

    public static boolean friendlyHuman(class_1309 entity) {
        return Races.of(entity) == Race.MARLEYAN || needsDisguise(entity) && MarleyEquipment.disguise(entity);
    }

    /**
     * Order matters: the guard itself, entities failing method_5805, spectators, prisoners and
     * players passing method_7337 or method_7325 are excluded first, then friends; undisguised
     * Eldians and Ackermans are enemies only inside the guard's territory, and anything else only
     * if it is a class_1588 but not a MarleyHuman.
     */
    public static boolean enemy(GuardEntity guard, class_1309 entity) {
        if (entity == guard || !entity.method_5805() || entity.method_7325() || entity instanceof PrisonerEntity) {
            return false;
        }
        if (entity instanceof class_1657 player && (player.method_7337() || player.method_7325())) {
            return false;
        }
        if (friendlyHuman(entity)) {
            return false;
        }
        if (needsDisguise(entity)) {
            return guard.insideTerritory(entity.method_24515());
        }
        return entity instanceof class_1588 && !(entity instanceof MarleyHuman);
    }

    public static boolean canTrade(class_1309 customer) {
        return !needsDisguise(customer) || MarleyEquipment.disguise(customer);
    }
}
