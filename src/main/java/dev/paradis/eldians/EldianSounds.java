/*
 * Decides whether a sound from an entity is suppressed. It returns true only for Eldian or
 * MarleyHuman villagers playing a sound in the minecraft namespace whose path starts with
 * entity.villager.
 */
package dev.paradis.eldians;

import dev.paradis.eldians.marley.MarleyHuman;

import net.minecraft.class_1646;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

public final class EldianSounds {
    private EldianSounds() {
    }

    public static boolean suppress(Object source, class_3414 sound) {
        // Any other source, or a null sound, returns false and leaves the sound alone.
        if (!(source instanceof class_1646 villager)
                || !(EldianNpcs.isEldian(villager) || source instanceof MarleyHuman)
                || sound == null)
            return false;
        class_2960 id = sound.method_14833();
        return id.method_12836().equals("minecraft") && id.method_12832().startsWith("entity.villager.");
    }
}
