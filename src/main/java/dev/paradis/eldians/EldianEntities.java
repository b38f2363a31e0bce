/*
 * Registers the Eldian entity type and its spawn egg as static fields, so both enter their
 * registries when the class first loads. register() then adds default attributes for the type
 * through Fabric and appends the egg to an item group's entries.
 */
package dev.paradis.eldians;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class EldianEntities {
    public static final class_1299<EldianEntity> ELDIAN = class_2378.method_10230(class_7923.field_41177, EldianNpcs.id("eldian"),
            class_1299.class_1300.method_5903(EldianEntity::new, class_1311.field_17715)
                    .method_17687(0.6F, 1.8F).method_55687(1.62F).method_27299(10)
                    .method_5905("eldian_npcs:eldian"));

    /**
     * Built from ELDIAN, so it must stay declared after it: static fields initialise in textual
     * order, and swapping them would hand the egg null.
     */
    public static final class_1826 SPAWN_EGG = class_2378.method_10230(class_7923.field_41178, EldianNpcs.id("eldian_spawn_egg"),
            new class_1826(ELDIAN, 0xA77F58, 0xE2C7A2, new class_1792.class_1793()));

    private EldianEntities() {
    }

    public static void register() {
        FabricDefaultAttributeRegistry.register(ELDIAN, class_1646.method_26955());
        // The lambda runs whenever that group's entries are built, not during this call.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> entries.method_45421(SPAWN_EGG));
    }
}
