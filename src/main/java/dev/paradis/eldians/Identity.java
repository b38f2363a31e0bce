/*
 * Packs an appearance below 48 and a faction below 3 into one int as appearance + faction * 48,
 * and unpacks them again; forUuid derives a stable identity from a UUID's hash.
 */
package dev.paradis.eldians;

import java.util.UUID;

public final class Identity {
    public static final int APPEARANCES = 48;
    public static final int FACTIONS = 3;
    public static final String[] FACTION_IDS = {"garrison", "scouts", "military_police"};

    private Identity() {
    }

    public static boolean valid(int identity) {
        return identity >= 0 && identity < APPEARANCES * FACTIONS;
    }

    public static int encode(int appearance, int faction) {
        if (appearance < 0 || appearance >= APPEARANCES || faction < 0 || faction >= FACTIONS) {
            throw new IllegalArgumentException("Invalid Eldian identity");
        }
        // E.g. appearance 5, faction 2 gives 101; appearance(101) is 5 and faction(101) is 2.
        return appearance + faction * APPEARANCES;
    }

    public static int appearance(int identity) {
        return Math.floorMod(identity, APPEARANCES);
    }

    public static int faction(int identity) {
        // Division truncates toward zero, so identity -1 gives faction 0 and appearance 47;
        // floorMod keeps both in range for any int.
        return Math.floorMod(identity / APPEARANCES, FACTIONS);
    }

    public static int forUuid(UUID uuid) {
        int hash = uuid.hashCode();
        // Weighted regiment roll: 50% garrison, 35% scouts, 15% military police
        int faction = Math.floorMod(Integer.rotateRight(hash, 11), 100);
        return encode(Math.floorMod(hash, APPEARANCES), faction < 50 ? 0 : faction < 85 ? 1 : 2);
    }
}
