/*
 * Asks a structure placement which chunk it picks for a query position, holds a ticket on that
 * chunk and requests it up to status class_2806.field_16423 without blocking. Callers poll
 * ready(), which re-adds the ticket every 40 game ticks while the probe is open. Once ready, they
 * call result(), which releases the ticket and returns the first listed structure that has a valid
 * start in the chunk. close() acts only once, so an abandoned probe can be closed to drop its
 * ticket.
 */
package dev.paradis.eldians.marley.world;

import com.mojang.datafixers.util.Pair;

import dev.paradis.eldians.mixin.MarleyChunkFutureInvoker;

import java.util.Comparator;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.class_3449;
import net.minecraft.class_6872;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_8563;
import net.minecraft.class_9259;

/**
 * Loads the chunk picked by a structure placement up to structure-start status
 * under a temporary ticket and reports the first matching structure start in it.
 */
public final class StructureProbe implements AutoCloseable {
    /**
     * Tickets are ordered by packed chunk position and expire after 200 ticks unless ready()
     * renews them.
     */
    private static final class_3230<class_1923> TICKET = class_3230.method_20628("eldian_structure_search", Comparator.comparingLong(class_1923::method_8324), 200);
    private final class_3218 world;
    private final class_1923 at;
    private final int radius;
    private boolean closed;
    private long refreshed;
    private final CompletableFuture<class_9259<class_2791>> future;
    private final class_6885<class_3195> entries;
    private final class_6872 placement;

    public StructureProbe(class_3218 world, class_6885<class_3195> entries, class_6872 placement, class_2338 query) {
        this(world, entries, placement, placement.method_40169(world.method_8412(), query.method_10263() >> 4, query.method_10260() >> 4));
    }

    public StructureProbe(class_3218 world, class_6885<class_3195> entries, class_6872 placement, class_1923 at) {
        // The ticket level is 33 minus the level distance that class_8563 gives for the same
        // status the request asks for.
        this.radius = 33 - class_8563.method_51829(class_2806.field_16423);
        this.world = world;
        this.entries = entries;
        this.placement = placement;
        this.at = at;
        world.method_14178().method_17297(TICKET, at, this.radius, at);
        this.refreshed = world.method_8510();
        // The request goes through a mixin invoker, and its future is read only in ready() and
        // result().
        this.future = ((MarleyChunkFutureInvoker) world.method_14178()).marley$request(at.field_9181, at.field_9180, class_2806.field_16423, true);
    }

    public boolean ready() {
        // Renews the ticket at most every 40 ticks while open, well inside the 200-tick expiry, so
        // a long wait keeps the chunk held.
        if (!this.closed && world.method_8510() - this.refreshed >= 40L) {
            world.method_14178().method_17297(TICKET, this.at, this.radius, this.at);
            this.refreshed = world.method_8510();
        }
        return this.future.isDone();
    }

    @Override
    public void close() {
        if (!this.closed) {
            this.closed = true;
            world.method_14178().method_17300(TICKET, this.at, this.radius, this.at);
        }
    }

    public Pair<class_2338, class_6880<class_3195>> result() {
        // Throws rather than blocking when the future has not finished.
        if (!this.ready()) throw new IllegalStateException("Structure probe is still pending");
        var optional = this.future.getNow(null);
        // The ticket is released before the search, so a later close() call does nothing.
        this.close();
        // A null future value or a failed chunk load yields null instead of throwing.
        class_2791 chunk = optional == null ? null : optional.method_57130(null);
        if (chunk == null) return null;
        for (var entry : this.entries) {
            class_3449 start = chunk.method_12016().get(entry.comp_349());
            // Entries are checked in order, so the first valid start wins. The returned position
            // is computed by the placement from the start's chunk position.
            if (start != null && start.method_16657()) return Pair.of(this.placement.method_41636(start.method_34000()), entry);
        }
        return null;
    }
}
