/*
 * An Eldian villager whose identity and civilian skin are kept in two tracked integer entries.
 * Both start at -1, which is invalid, and the server-side constructor fills them from the UUID.
 * The setters and civilianSkin() replace invalid values with derived ones. Both values are written
 * to NBT and read back from it, and every 40 ticks the server passes the entity to
 * EldianNpcs.updateVillager.
 */
package dev.paradis.eldians;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class EldianEntity extends class_1646 implements EldianAccess {
    private static final class_2940<Integer> IDENTITY = class_2945.method_12791(
            EldianEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> CIVILIAN_SKIN = class_2945.method_12791(
            EldianEntity.class, class_2943.field_13327);

    public EldianEntity(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
        // Instances created on the client skip this and keep the -1 defaults.
        if (!world.field_9236) {
            eldians$setIdentity(Identity.forUuid(method_5667()));
            setCivilianSkin(CivilianSkins.forUuid(method_5667()));
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(IDENTITY, -1);
        builder.method_56912(CIVILIAN_SKIN, -1);
    }

    @Override
    public int eldians$getIdentity() {
        return method_5841().method_12789(IDENTITY);
    }

    @Override
    public void eldians$setIdentity(int identity) {
        // An invalid identity is never stored; the UUID-derived identity is stored in its place.
        method_5841().method_12778(IDENTITY, Identity.valid(identity) ? identity : Identity.forUuid(method_5667()));
    }

    /** Render-only skin slot; falls back to the slot derived from the identity. */
    public int civilianSkin() {
        int skin = method_5841().method_12789(CIVILIAN_SKIN);
        return CivilianSkins.valid(skin) ? skin : CivilianSkins.legacy(eldians$getIdentity());
    }

    public void setCivilianSkin(int skin) {
        // An out-of-range slot, such as -1 or 11, is replaced by the identity-derived slot, so the
        // identity must be set before the skin for the fallback to use it.
        method_5841().method_12778(CIVILIAN_SKIN, CivilianSkins.valid(skin) ? skin : CivilianSkins.legacy(eldians$getIdentity()));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("EldianIdentity", eldians$getIdentity());
        // The resolved skin is saved, so a fallback slot is written out as an explicit value.
        nbt.method_10569("EldianCivilianSkin", civilianSkin());
    }

    // Tag type 99 matches any numeric tag.
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The identity is set before the skin because the skin's legacy fallback reads it.
        eldians$setIdentity(nbt.method_10545("EldianIdentity") ? nbt.method_10550("EldianIdentity") : Identity.forUuid(method_5667()));
        // A save with a skin uses it. A save with only an identity gets the legacy slot. A save
        // with neither gets the UUID slot, the same as a fresh entity.
        setCivilianSkin(nbt.method_10573("EldianCivilianSkin", 99) ? nbt.method_10550("EldianCivilianSkin")
                : nbt.method_10573("EldianIdentity", 99)
                ? CivilianSkins.legacy(eldians$getIdentity()) : CivilianSkins.forUuid(method_5667()));
    }

    // Staggered by entity id so villagers are not all updated on the same tick.
    @Override
    public void method_5773() {
        super.method_5773();
        // For example, field_6012 of 35 plus an entity id of 5 gives 40, a multiple of 40, so the
        // update runs, and it runs again when field_6012 reaches 75.
        if (!method_37908().field_9236 && (field_6012 + method_5628()) % 40 == 0)
            EldianNpcs.updateVillager(this);
    }

    protected class_2561 method_23315() {
        Role role = Role.of(method_7231().method_16924());
        // Soldiers are named by the faction id taken from their identity and other roles by their
        // role id, both under the entity.eldian_npcs. translation prefix.
        String label = role == Role.SOLDIER
                ? Identity.FACTION_IDS[Identity.faction(eldians$getIdentity())]
                : role.id;
        return class_2561.method_43471("entity.eldian_npcs." + label);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return super.method_7225(world, mate);
    }
}
