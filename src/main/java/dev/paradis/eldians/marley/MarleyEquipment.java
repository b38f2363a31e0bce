/*
 * Declares the armband data component, the armband recipe serializer and a coat item, and looks up
 * items from the base mod's namespace. item() resolves an id or throws, and is() compares a stack
 * against that result. attached() and disguise() use these to test armband and uniform state.
 * register() resolves every required id once at startup, so a missing item fails there and not
 * during play.
 */
package dev.paradis.eldians.marley;

import com.mojang.serialization.Codec;

import dev.paradis.eldians.EldianNpcs;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class MarleyEquipment {
    /**
     * The component holds a plain string, which is saved with Codec.STRING and synced with a
     * string packet codec. attached() compares it to one fixed item id.
     */
    public static final class_9331<String> ARMBAND = class_2378.method_10230(class_7923.field_49658, EldianNpcs.id("attached_armband"), class_9331.<String>method_57873().method_57881(Codec.STRING).method_57882(class_9135.field_48554).method_57880());
    public static final class_1865<ArmbandRecipe> RECIPE = class_2378.method_10230(class_7923.field_41189, EldianNpcs.id("attach_armband"), new class_1866<>(ArmbandRecipe::new));
    /**
     * An armour item with max damage 80, shown in a creative tab by register().
     */
    public static final class_1792 CIVILIAN_COAT = class_2378.method_10230(class_7923.field_41178, EldianNpcs.id("civilian_coat"), new class_1738(class_1740.field_7897, class_1738.class_8051.field_41935, new class_1792.class_1793().method_7895(80)));

    /**
     * Throws IllegalStateException when the id isn't registered and never returns a fallback, so
     * is() and disguise() inherit that failure.
     */
    public static class_1792 item(String id) {
        class_2960 identifier = class_2960.method_60655("dannys-aot", id);
        if (!class_7923.field_41178.method_10250(identifier)) throw new IllegalStateException("Required Danny item missing: " + identifier);
        return class_7923.field_41178.method_10223(identifier);
    }

    public static boolean is(class_1799 stack, String id) {
        return stack.method_31574(item(id));
    }

    /**
     * A stack without the component yields null, which equals() treats as not attached. Any
     * armband id other than the soldier one also returns false.
     */
    public static boolean attached(class_1799 armor) {
        return "dannys-aot:marley_armband_soldier".equals(armor.method_57824(ARMBAND));
    }

    /**
     * All four slots must match: the helmet, either the uniform chestplate or the trench coat, the
     * leggings and the boots. For example, a full set worn with the trench coat but no boots
     * returns false.
     */
    public static boolean disguise(class_1309 entity) {
        return is(entity.method_6118(class_1304.field_6169), "marley_uniform_helmet") && (is(entity.method_6118(class_1304.field_6174), "marley_uniform_chestplate") || is(entity.method_6118(class_1304.field_6174), "marley_trench_coat")) && is(entity.method_6118(class_1304.field_6172), "marley_uniform_leggings") && is(entity.method_6118(class_1304.field_6166), "marley_uniform_boots");
    }

    public static void register() {
        // Fail fast if any required item from the base mod is missing
        for (String id : List.of("marley_trench_coat", "marley_uniform_helmet", "marley_uniform_chestplate", "marley_uniform_leggings", "marley_uniform_boots", "marley_armband_soldier", "marleyan_rifle", "rifle_round", "marleyan_mauser", "pistol_ammo", "anti_titan_rifle", "anti_titan_round", "stick_grenade")) item(id);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(e -> e.method_45421(CIVILIAN_COAT));
    }
}
