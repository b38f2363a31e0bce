/*
 * Thread-local flag telling code on the current thread that it runs inside a spawning scope,
 * opened by spawning() and closed with try-with-resources.
 */
package dev.paradis.eldians;

public final class PoweredEldianEggs {
    private static final ThreadLocal<Boolean> SPAWNING = ThreadLocal.withInitial(() -> false);

    private PoweredEldianEggs() {
    }

    public static boolean isSpawning() {
        return SPAWNING.get();
    }

    public interface Scope extends AutoCloseable {
        @Override
        void close();
    }

    /**
     * Nested scopes restore the outer state on close; only the outermost close clears the flag,
     * via remove.
     */
    public static Scope spawning() {
        boolean previous = SPAWNING.get();
        SPAWNING.set(true);
        return () -> {
            if (previous) {
                SPAWNING.set(true);
            } else {
                SPAWNING.remove();
            }
        };
    }
}
