/*
 * Keeps a persistent set of UUIDs recorded as Marleyan NPCs. The set is stored under
 * "eldian_npcs_races" in the state storage of the world returned by method_30002, and every caller
 * of get() shares it. record() flags the state for saving only when a UUID is new. read() and
 * method_75 convert the set to and from a list of compounds.
 */
package dev.paradis.eldians.marley;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class RaceLedger extends class_18 {
    private final Set<UUID> marleyans = new HashSet<>();

    public static RaceLedger get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(new class_18.class_8645<>(RaceLedger::new, RaceLedger::read, null), "eldian_npcs_races");
    }

    public boolean contains(UUID id) {
        return marleyans.contains(id);
    }

    public void record(UUID id) {
        // HashSet.add returns false for a duplicate, so repeated calls don't mark the state as
        // changed.
        if (marleyans.add(id)) method_80();
    }

    public static RaceLedger read(class_2487 nbt, class_7225.class_7874 registries) {
        RaceLedger result = new RaceLedger();
        class_2499 list = nbt.method_10554("MarleyanNpcs", 10);
        // Type 10 asks for a list of compound entries, and entries without an Id are skipped.
        for (int i = 0; i < list.size(); i++) if (list.method_10602(i).method_25928("Id")) result.marleyans.add(list.method_10602(i).method_25926("Id"));
        return result;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (UUID id : marleyans) {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            list.add(entry);
        }
        nbt.method_10566("MarleyanNpcs", list);
        // The Schema value is written here, but read() never checks it.
        nbt.method_10569("Schema", 1);
        return nbt;
    }
}
