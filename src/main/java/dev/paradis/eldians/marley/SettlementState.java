/*
 * Persists settlement counters and player journeys as saved data on the server's method_30002
 * world. It counts NPCs added per city name and dock guards added per dock origin, and keeps a
 * Journey with dock and landing positions per player UUID. read rebuilds the three maps from NBT,
 * sanitising counts, and method_75 writes them back under the same keys. Every mutator calls
 * method_80 after changing a map.
 */
package dev.paradis.eldians.marley;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class SettlementState extends class_18 {

    /**
     * Both positions are stored as longs from method_10063 by method_75 and rebuilt with
     * method_10092 in read.
     */
    public record Journey(class_2338 dock, class_2338 landing) {}

    private final Map<String, Integer> population = new HashMap<>();
    /**
     * Keyed by the origin's method_10063 long, the same value written as Origin in NBT.
     */
    private final Map<Long, Integer> dockGuards = new HashMap<>();
    private final Map<UUID, Journey> journeys = new HashMap<>();

    public static SettlementState get(MinecraftServer server) {
        // All callers share the one instance under this name; read loads a stored one, the
        // constructor makes an empty one.
        return server.method_30002().method_17983()
                .method_17924(new class_18.class_8645<>(SettlementState::new, SettlementState::read, null), "eldian_npcs_settlements");
    }

    private static SettlementState read(class_2487 nbt, class_7225.class_7874 lookup) {
        var state = new SettlementState();
        var population = nbt.method_10562("Population");
        for (var key : population.method_10541()) {
            // Negative stored counts become 0.
            state.population.put(key, Math.max(0, population.method_10550(key)));
        }
        // 10 is the compound tag type
        var docks = nbt.method_10554("NativeDocks", 10);
        for (int i = 0; i < docks.size(); i++) {
            var dock = docks.method_10602(i);
            // Counts are clamped to 0..5 on load, so a stored 7 reads back as 5 while addDockGuard
            // itself keeps counting past 5.
            state.dockGuards.put(dock.method_10537("Origin"), Math.clamp(dock.method_10550("Count"), 0, 5));
        }
        var journeys = nbt.method_10554("Journeys", 10);
        for (int i = 0; i < journeys.size(); i++) {
            var journey = journeys.method_10602(i);
            // Entries without a Player UUID are skipped.
            if (journey.method_25928("Player")) {
                state.journeys.put(
                        journey.method_25926("Player"),
                        new Journey(
                                class_2338.method_10092(journey.method_10537("Dock")),
                                class_2338.method_10092(journey.method_10537("Landing"))));
            }
        }
        return state;
    }

    public int dockGuards(class_2338 origin) {
        return dockGuards.getOrDefault(origin.method_10063(), 0);
    }

    public void addDockGuard(class_2338 origin) {
        dockGuards.merge(origin.method_10063(), 1, Integer::sum);
        method_80();
    }

    public int added(String city) {
        return population.getOrDefault(city, 0);
    }

    public void add(String city) {
        population.merge(city, 1, Integer::sum);
        method_80();
    }

    public Journey journey(UUID id) {
        return journeys.get(id);
    }

    public void depart(UUID id, class_2338 dock, class_2338 landing) {
        journeys.put(id, new Journey(dock.method_10062(), landing.method_10062()));
        method_80();
    }

    public void arrivedHome(UUID id) {
        journeys.remove(id);
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup) {
        var docks = new class_2499();
        dockGuards.forEach((origin, count) -> {
            var dock = new class_2487();
            dock.method_10544("Origin", origin);
            dock.method_10569("Count", count);
            docks.add(dock);
        });
        nbt.method_10566("NativeDocks", docks);
        var population = new class_2487();
        this.population.forEach(population::method_10569);
        nbt.method_10566("Population", population);
        var list = new class_2499();
        journeys.forEach((id, journey) -> {
            var tag = new class_2487();
            tag.method_25927("Player", id);
            tag.method_10544("Dock", journey.dock().method_10063());
            tag.method_10544("Landing", journey.landing().method_10063());
            list.add(tag);
        });
        nbt.method_10566("Journeys", list);
        return nbt;
    }
}
