/*
 * Adds /marley locate commands and runs Marley structure searches in slices spread over server
 * ticks. Per-kind and all subcommands forward to the locate structure command, while begin starts
 * a Search and keeps at most one job per owner in jobs. Each tick the first queued job runs a few
 * steps of Search.next, which walks outward over rings of placement grid cells, filters candidates
 * by biome and waits on one StructureProbe per candidate until one finds a structure. Unfinished
 * jobs go to the back of the queue, so several owners take turns.
 */
package dev.paradis.eldians.marley.world;

import dev.paradis.eldians.EldianNpcs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3079;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6872;
import net.minecraft.class_6873;
import net.minecraft.class_6885;
import net.minecraft.class_7066;
import net.minecraft.class_7924;

public final class MarleyLocate {

    /**
     * Insertion order lets the tick handler take the first job and re-append it, rotating between
     * owners.
     */
    private static final Map<Object, Search> jobs = new LinkedHashMap<>();

    private static Object owner(class_2168 source) {
        // Sources without an entity share the key "console", so they replace each other's
        // searches.
        return source.method_9228() == null ? "console" : source.method_9228().method_5667();
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            for (var kind : SiteKind.values()) {
                // One subcommand per SiteKind, forwarding to the structure id eldian_npcs:marley_
                // plus kind.id() and requiring method_9259(2).
                dispatcher.register(class_2170.method_9247("marley")
                                .then(class_2170.method_9247("locate")
                                        .requires(s -> s.method_9259(2))
                                        .then(class_2170.method_9247(kind.id())
                                                .executes(ctx -> dispatcher.execute(
                                                        "locate structure eldian_npcs:marley_" + kind.id(),
                                                        ctx.getSource())))));
            }
            dispatcher.register(class_2170.method_9247("marley")
                            .then(class_2170.method_9247("locate")
                                            .requires(s -> s.method_9259(2))
                                            .then(class_2170.method_9247("all")
                                                    .executes(ctx -> dispatcher.execute(
                                                            "locate structure #eldian_npcs:marley_sites",
                                                            ctx.getSource())))
                                    .then(class_2170.method_9247("cancel").executes(ctx -> {
                                        // Closes the owner's job and its probe, if any; the
                                        // cancelled message is sent even when no job existed.
                                        var old = jobs.remove(owner(ctx.getSource()));
                                        if (old != null) {
                                            old.close();
                                        }
                                        ctx.getSource()
                                                .method_9226(
                                                        () -> class_2561.method_43471(
                                                                "message.eldian_npcs.search_cancelled"),
                                                        false);
                                        return 1;
                                    }))));
        });
        // Jobs hold a source and world from the stopped server, so they are closed, releasing
        // their probes, and dropped rather than kept.
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            jobs.values().forEach(Search::close);
            jobs.clear();
        });
        ServerTickEvents.END_SERVER_TICK.register(s -> {
            if (jobs.isEmpty()) {
                return;
            }
            // Removing before running means a re-added job moves to the end of the queue.
            var key = jobs.keySet().iterator().next();
            var job = jobs.remove(key);
            // A positive delay just counts down by one this tick and the job goes back in line.
            if (job.delay-- > 0) {
                jobs.put(key, job);
                return;
            }
            var started = System.nanoTime();
            boolean complete = false;
            try {
                // At most four steps per tick, ending early once completion is reported or 6 ms
                // have passed.
                for (int i = 0; i < 4; i++) {
                    if (job.next()) {
                        complete = true;
                        break;
                    }
                    // Stop once this tick's time budget is used up.
                    if (System.nanoTime() - started >= 6_000_000L) {
                        break;
                    }
                }
            } catch (Exception e) {
                // A failure ends the job: its probe is closed, the source gets an error and it is
                // not re-queued.
                complete = true;
                job.close();
                job.source.method_9213(class_2561.method_43471("message.eldian_npcs.search_failed"));
                EldianNpcs.LOGGER.error("Marley locate failed", e);
            }
            // Delay is elapsed time over 12 ms minus one, clamped to 0..10: a 15 ms slice waits 0
            // ticks, 30 ms waits 1, 200 ms gives 15 and is capped at 10.
            if (!complete) {
                // Wait more ticks before the next slice when this one ran long.
                job.delay = (int) Math.min(10, Math.max(0, (System.nanoTime() - started) / 12_000_000L - 1));
                jobs.put(key, job);
            }
        });
    }

    /**
     * Reads the id from either a structure key or a tag and claims only eldian_npcs ids whose path
     * is marley_sites or starts with marley_.
     */
    public static boolean handles(class_7066.class_7068<class_3195> predicate) {
        var id = predicate.method_41173()
                .map(class_5321::method_29177, class_6862::comp_327);
        return id.method_12836().equals("eldian_npcs")
                && (id.method_12832().startsWith("marley_") || id.method_12832().equals("marley_sites"));
    }

    public static int begin(class_2168 source, class_7066.class_7068<class_3195> predicate) {
        // Searches run only from the overworld; elsewhere the source gets a message and 0.
        if (!source.method_9225().method_27983().equals(class_1937.field_25179)) {
            source.method_9213(class_2561.method_43471("message.eldian_npcs.search_overworld"));
            return 0;
        }
        try {
            var job = new Search(source, predicate);
            // A new search by the same owner replaces the old one, whose probe is closed.
            var old = jobs.put(owner(source), job);
            if (old != null) {
                old.close();
            }
            source.method_9226(() -> class_2561.method_43469("message.eldian_npcs.search_started", predicate.method_41176()), false);
            return 1;
        } catch (Exception e) {
            // Reached when Search's constructor finds no matching Marley structure or the lookups
            // fail.
            source.method_9213(class_2561.method_43471("message.eldian_npcs.search_failed"));
            EldianNpcs.LOGGER.error("Cannot start Marley locate", e);
            return 0;
        }
    }

    /**
     * One outward search: grid cells around origin are visited in square rings of growing radius,
     * each cell yields candidate chunks from both grids, and at most one StructureProbe runs at a
     * time.
     */
    private static final class Search {
        final class_2168 source;
        final class_3218 world;
        final class_7066.class_7068<class_3195> predicate;
        final class_6885<class_3195> structures;
        final class_6872 placement;
        /**
         * Packed chunk positions already queued, so a chunk produced twice, by both grids or by
         * neighbouring cells, is probed once.
         */
        final Set<Long> visited = new HashSet<>();
        // Second grid checked alongside the configured placement.
        final class_6872 legacy = new class_6872(48, 16, class_6873.field_36421, 27_182_219);
        final class_2338 origin;
        final int originX;
        final int originZ;
        /**
         * The placement's method_41632 times 16; the origin is divided by it to find the starting
         * cell.
         */
        final int step;
        final long started = System.nanoTime();

        StructureProbe pending;
        int radius;
        int index;
        int scanned;
        /**
         * Starts empty with index 0, so the first call to next builds the radius 0 ring.
         */
        List<class_2338> ring = List.of();
        int delay;

        Search(class_2168 source, class_7066.class_7068<class_3195> predicate) {
            this.source = source;
            this.predicate = predicate;
            this.world = source.method_9225();
            this.origin = class_2338.method_49638(source.method_9222());
            // Only registry entries passing the predicate that are also MarleyStructure instances
            // are searched; an empty result aborts construction.
            var list = world.method_30349().method_46762(class_7924.field_41246)
                    .method_42017()
                    .filter(predicate)
                    .filter(e -> e.comp_349() instanceof MarleyStructure)
                    .toList();
            if (list.isEmpty()) {
                throw new IllegalArgumentException("No matching Marley structures");
            }
            this.structures = class_6885.method_40242(list);
            var set = world.method_30349().method_46762(class_7924.field_41248)
                    .method_46747(class_5321.method_29179(class_7924.field_41248, EldianNpcs.id("marley_sites")))
                    .comp_349();
            // The grid always comes from the marley_sites structure set, whatever subset was
            // requested.
            this.placement = (class_6872) set.comp_511();
            this.step = placement.method_41632() * 16;
            // floorDiv keeps negative coordinates in the right cell: with step 512, x = -1 gives
            // cell -1, not 0.
            this.originX = Math.floorDiv(origin.method_10263(), step);
            this.originZ = Math.floorDiv(origin.method_10260(), step);
        }

        void close() {
            if (pending != null) {
                pending.close();
            }
        }

        /**
         * Returns true once the job is over, found or given up. Each call either collects a
         * finished probe, or advances to the next candidate, building a new ring when needed, and
         * starts a probe for it.
         */
        boolean next() {
            if (pending != null) {
                if (!pending.ready()) {
                    return false;
                }
                var found = pending.result();
                pending = null;
                if (found == null) {
                    return false;
                }
                class_3079.method_24499(
                        source, predicate, origin, found, "commands.locate.structure.success", false,
                        Duration.ofNanos(System.nanoTime() - started));
                EldianNpcs.LOGGER.info("MARLEY_LOCATE {} -> {} after {} areas",
                        predicate.method_41176(), found.getFirst(), scanned);
                return true;
            }
            if (index == ring.size()) {
                // Gives up once the rings through radius 100 are exhausted.
                if (radius > 100) {
                    source.method_9213(class_2561.method_43471("message.eldian_npcs.search_not_found"));
                    return true;
                }
                var next = new ArrayList<class_2338>();
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        // Keeps only cells on the ring's border: radius 0 gives 1 cell, radius 1
                        // gives 8, radius r gives 8r.
                        if (Math.max(Math.abs(dx), Math.abs(dz)) != radius) {
                            continue;
                        }
                        int x = (originX + dx) * step;
                        int z = (originZ + dz) * step;
                        for (var grid : List.of(placement, legacy)) {
                            // x >> 4 and z >> 4 turn block coordinates into chunk coordinates for
                            // method_40169, which takes the world's method_8412 value.
                            var candidate = grid.method_40169(world.method_8412(), x >> 4, z >> 4);
                            if (visited.add(candidate.method_8324())) {
                                // Every candidate gets y 64, so sorting depends only on horizontal
                                // distance from origin.
                                next.add(new class_2338(candidate.method_33940(), 64, candidate.method_33942()));
                            }
                        }
                    }
                }
                // Visit the closest candidates first.
                next.sort(Comparator.comparingDouble(pos -> pos.method_10262(origin)));
                ring = next;
                index = 0;
                radius++;
            }

            var pos = ring.get(index++);
            scanned++;
            var generator = world.method_14178().method_12129();
            var noise = world.method_14178().method_41248();
            // The biome is sampled once at the chunk's start corner at height method_16398 plus
            // 32; + binds before >>, so the sum is shifted.
            var chunk = new class_1923(pos);
            // Block coordinates shifted by 2 give biome coordinates.
            var biome = generator.method_12098().method_38109(
                    chunk.method_33940() >> 2, generator.method_16398() + 32 >> 2,
                    chunk.method_33942() >> 2, noise.method_42371());
            // Skip candidates whose biome none of the structures allow.
            if (structures.method_40239().noneMatch(e -> e.comp_349().method_41607().method_40241(biome))) {
                return false;
            }
            // While this probe runs, next returns false until it is ready and then reads its
            // result.
            pending = new StructureProbe(world, structures, placement, chunk);
            return false;
        }
    }
}
