/*
 * Copies an Eldian villager's identity, skin, profession, experience, age, offers and custom name
 * into an NBT compound, and later writes them back. Two thread-local slots carry that compound
 * across the calls around a transformation. outgoing() captures the villager so that recordTitan
 * can attach it to the new Titan. returning() exposes the Titan's stored origin so that
 * restoreReturningVillager can apply it when the villager loads. Each Scope must be closed, and
 * closing it puts the slot's previous value back, so nested scopes unwind in order.
 */
package dev.paradis.eldians;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1916;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3850;
import net.minecraft.class_7923;

/** Carries Eldian villager data across a transformation into a Titan and back. */
public final class EldianTransfer {
    /**
     * Holds the captured compound while a villager transforms; recordTitan reads it.
     */
    private static final ThreadLocal<class_2487> OUTGOING = new ThreadLocal<>();
    /**
     * Holds a Titan's stored origin while it turns back; isReturningEldian and
     * restoreReturningVillager read it.
     */
    private static final ThreadLocal<class_2487> RETURNING = new ThreadLocal<>();

    private EldianTransfer() {
    }

    public static class_2487 capture(class_1646 villager) {
        class_2487 nbt = new class_2487();
        // A non-Eldian yields an empty compound, which recordTitan and restoreReturningVillager
        // both ignore.
        if (!EldianNpcs.isEldian(villager))
            return nbt;
        nbt.method_10569("Identity", ((EldianAccess) villager).eldians$getIdentity());
        if (villager instanceof EldianEntity eldian)
            nbt.method_10569("CivilianSkin", eldian.civilianSkin());
        class_3850 data = villager.method_7231();
        nbt.method_10582("Profession", class_7923.field_41195.method_10221(data.method_16924()).toString());
        nbt.method_10582("Type", class_7923.field_41194.method_10221(data.method_16919()).toString());
        nbt.method_10569("Level", data.method_16925());
        nbt.method_10569("Experience", villager.method_19269());
        nbt.method_10569("Age", villager.method_5618());
        // getOrThrow makes an encoding failure abort the whole capture rather than store partial
        // offers.
        nbt.method_10566("Offers", class_1916.field_48850.encodeStart(villager.method_56673().method_57093(class_2509.field_11560), villager.method_8264()).getOrThrow());
        if (villager.method_16914())
            nbt.method_10582("CustomName", class_2561.class_2562.method_10867(villager.method_5797(), villager.method_56673()));
        return nbt;
    }

    // Tag type 99 matches any numeric tag.
    public static void apply(class_1646 villager, class_2487 nbt) {
        // Without a valid identity nothing is applied, not even the age or the name.
        if (!nbt.method_10545("Identity") || !Identity.valid(nbt.method_10550("Identity")))
            return;
        ((EldianAccess) villager).eldians$setIdentity(nbt.method_10550("Identity"));
        if (villager instanceof EldianEntity eldian)
            eldian.setCivilianSkin(nbt.method_10573("CivilianSkin", 99)
                    ? nbt.method_10550("CivilianSkin") : CivilianSkins.legacy(nbt.method_10550("Identity")));
        class_2960 profession = class_2960.method_12829(nbt.method_10558("Profession"));
        class_2960 type = class_2960.method_12829(nbt.method_10558("Type"));
        // Profession and type are applied only when both ids parse and both containment checks
        // pass. Otherwise the villager keeps its current profession, type and experience.
        if (profession != null && type != null
                && class_7923.field_41195.method_10250(profession)
                && class_7923.field_41194.method_10250(type)) {
            // Level is clamped to 1 to 5 and experience is raised to at least 1, so a Level of 7
            // becomes 5 and an Experience of 0 becomes 1.
            villager.method_7195(new class_3850(class_7923.field_41194.method_10223(type),
                    class_7923.field_41195.method_10223(profession), Math.clamp(nbt.method_10550("Level"), 1, 5)));
            villager.method_19625(Math.max(1, nbt.method_10550("Experience")));
        }
        villager.method_5614(nbt.method_10550("Age"));
        if (nbt.method_10545("Offers")) {
            // Parse errors are logged, and any partial result is still applied.
            class_1916.field_48850.parse(villager.method_56673().method_57093(class_2509.field_11560), nbt.method_10580("Offers"))
                    .resultOrPartial(error -> EldianNpcs.LOGGER.warn("Could not restore Eldian offers: {}", error))
                    .ifPresent(villager::method_16917);
        }
        if (nbt.method_10545("CustomName"))
            villager.method_5665(class_2561.class_2562.method_10877(nbt.method_10558("CustomName"), villager.method_56673()));
        // Runs last, once profession, level, experience and offers are in place.
        villager.method_19179((class_3218) villager.method_37908());
    }

    public static Scope outgoing(class_1646 villager) {
        return new Scope(OUTGOING, capture(villager));
    }

    public static Scope returning(class_1297 titan) {
        // The titan must implement EldianOrigin; the cast throws otherwise.
        return new Scope(RETURNING, ((EldianOrigin) titan).eldians$getOrigin());
    }

    public static boolean isReturningEldian() {
        class_2487 origin = RETURNING.get();
        // Checks that the stored identity is valid, not only present, so an origin with a bad
        // identity does not count as a returning Eldian.
        return origin != null && origin.method_10545("Identity") && Identity.valid(origin.method_10550("Identity"));
    }

    public static void recordTitan(class_1297 titan) {
        class_2487 origin = OUTGOING.get();
        // A null titan, no open outgoing scope, or an empty capture from a non-Eldian leaves the
        // titan without an origin.
        if (titan != null && origin != null && !origin.method_33133())
            ((EldianOrigin) titan).eldians$setOrigin(origin);
    }

    public static boolean restoreReturningVillager(class_1646 villager) {
        class_2487 origin = RETURNING.get();
        // Returns true whenever a non-empty origin is present, even if apply then skips it because
        // the identity is invalid.
        if (origin == null || origin.method_33133())
            return false;
        apply(villager, origin);
        return true;
    }

    public static final class Scope implements AutoCloseable {
        private final ThreadLocal<class_2487> slot;
        private final class_2487 previous;

        /**
         * Remembers the slot's current value before overwriting it, so that close can put it back.
         */
        private Scope(ThreadLocal<class_2487> slot, class_2487 value) {
            this.slot = slot;
            this.previous = slot.get();
            slot.set(value);
        }

        @Override
        public void close() {
            // Removing the entry instead of setting null leaves nothing in the thread-local once
            // the outermost scope closes.
            if (previous == null)
                slot.remove();
            else
                slot.set(previous);
        }
    }
}
