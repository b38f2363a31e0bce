/*
 * Creates the five human NPC entity types when the class loads, and through register() gives them
 * default attributes and one spawn egg each. The three guard types share one builder in guard().
 * The civilian and prisoner types are built inline with the same size, eye height and tracking
 * settings. Touching any static field builds all the types first, so register() always sees them,
 * and it should run once per startup.
 */
package dev.paradis.eldians.marley;

import dev.paradis.eldians.EldianNpcs;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class MarleyEntities {
    /**
     * All five types use a 0.6 by 1.8 box, eye height 1.62 and tracking range 10. Changing these
     * on one type makes it differ from the others.
     */
    public static final class_1299<MarleyCivilianEntity> CIVILIAN = class_2378.method_10230(class_7923.field_41177, EldianNpcs.id("marleyan"), class_1299.class_1300.method_5903(MarleyCivilianEntity::new, class_1311.field_17715).method_17687(0.6f, 1.8f).method_55687(1.62f).method_27299(10).method_5905("eldian_npcs:marleyan"));
    public static final class_1299<GuardEntity> SOLDIER = guard("marleyan_soldier");
    public static final class_1299<GuardEntity> OFFICER = guard("marleyan_officer");
    public static final class_1299<GuardEntity> POLICE = guard("marleyan_police");
    public static final class_1299<PrisonerEntity> PRISONER = class_2378.method_10230(class_7923.field_41177, EldianNpcs.id("eldian_prisoner"), class_1299.class_1300.method_5903(PrisonerEntity::new, class_1311.field_17715).method_17687(0.6f, 1.8f).method_55687(1.62f).method_27299(10).method_5905("eldian_npcs:eldian_prisoner"));

    /**
     * The registry id and the string passed to method_5905 both come from id, so
     * "marleyan_soldier" yields "eldian_npcs:marleyan_soldier" in both places.
     */
    private static class_1299<GuardEntity> guard(String id) {
        return class_2378.method_10230(class_7923.field_41177, EldianNpcs.id(id), class_1299.class_1300.method_5903(GuardEntity::new, class_1311.field_17715).method_17687(0.6f, 1.8f).method_55687(1.62f).method_27299(10).method_5905("eldian_npcs:" + id));
    }

    public static void register() {
        FabricDefaultAttributeRegistry.register(CIVILIAN, class_1646.method_26955());
        FabricDefaultAttributeRegistry.register(PRISONER, class_1646.method_26955());
        for (class_1299<GuardEntity> guard : List.of(SOLDIER, OFFICER, POLICE)) FabricDefaultAttributeRegistry.register(guard, GuardEntity.attributes());
        // Spawn egg primary colours, in the same order as the entity list below
        int[] colors = {0xc8b797, 0x69724b, 0x3c4634, 0x283c45, 0x927e69};
        // i indexes colors in step with the list on the next line, so a type added there without a
        // matching colour throws ArrayIndexOutOfBoundsException.
        int i = 0;
        for (class_1299<? extends class_1314> type : List.of(CIVILIAN, SOLDIER, OFFICER, POLICE, PRISONER)) {
            // Egg ids come from each type's registered path, so "marleyan" becomes
            // "marleyan_spawn_egg".
            String name = class_7923.field_41177.method_10221(type).method_12832() + "_spawn_egg";
            // Every egg has its own first colour from the array, and all of them share the same
            // second colour.
            class_1826 egg = class_2378.method_10230(class_7923.field_41178, EldianNpcs.id(name), new class_1826(type, colors[i++], 0xd7b79c, new class_1792.class_1793()));
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(e -> e.method_45421(egg));
        }
    }
}
