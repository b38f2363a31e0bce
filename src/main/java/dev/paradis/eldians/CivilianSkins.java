/*
 * Maps identities and UUIDs onto eleven civilian texture slots, checks whether a slot is in range,
 * and marks the one slot that uses slim arms.
 */
package dev.paradis.eldians;

import java.util.UUID;

/** The eleven civilian texture slots. */
public final class CivilianSkins {
    public static final int COUNT = 11;

    private CivilianSkins() {
    }

    /** Slot derived from an identity's appearance, for data that has no explicit skin. */
    public static int legacy(int identity) {
        // Only reaches slots 0 to 7, so an appearance of 13 gives slot 5 and slots 8 to 10 are
        // never produced here.
        return Identity.appearance(identity) % 8;
    }

    /** Stable assignment derived from the entity UUID. */
    public static int forUuid(UUID uuid) {
        // floorMod keeps the result in 0 to 10 even for negative hashes, so a hash of -3 gives
        // slot 8.
        return Math.floorMod(uuid.hashCode(), COUNT);
    }

    public static boolean valid(int skin) {
        return skin >= 0 && skin < COUNT;
    }

    /** Only slot 9 uses the slim (Alex) arms model. */
    public static boolean slim(int skin) {
        return skin == 9;
    }
}
