/*
 * Special crafting recipe that toggles an armband on a single Marley uniform chestplate. A uniform
 * with one soldier armband attaches it, while a fitted uniform placed alone detaches it and its
 * slot's remainder gives the armband back. matches, craft and getRemainder each locate the uniform
 * again through uniformSlot, and the overridden hooks only delegate to them.
 */
package dev.paradis.eldians.marley;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public final class ArmbandRecipe extends class_1852 {
    public ArmbandRecipe(class_7710 category) {
        super(category);
    }

    private static int uniformSlot(class_9694 input) {
        // Returns the index of the only uniform, or -1 when there is none or more than one.
        int found = -1;
        for (int i = 0; i < input.method_59983(); ++i) {
            if (MarleyEquipment.is(input.method_59984(i), "marley_uniform_chestplate")) {
                if (found >= 0) return -1;
                found = i;
            }
        }
        return found;
    }

    public boolean matches(class_9694 input, class_1937 world) {
        int slot = uniformSlot(input);
        if (slot < 0) return false;
        class_1799 uniform = input.method_59984(slot);
        int bands = 0;
        int others = 0;
        for (int i = 0; i < input.method_59983(); ++i) {
            if (i == slot || input.method_59984(i).method_7960()) continue;
            if (MarleyEquipment.is(input.method_59984(i), "marley_armband_soldier")) ++bands;
            else ++others;
        }
        // A uniform plus one armband gives bands 1 and others 0, which matches only if the uniform
        // has no band yet. A fitted uniform alone gives bands 0 and matches. Any other item, or a
        // second armband, fails.
        return others == 0 && (MarleyEquipment.attached(uniform) ? bands == 0 : bands == 1);
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        if (!matches(input, null)) return class_1799.field_8037;
        int slot = uniformSlot(input);
        if (slot < 0) return class_1799.field_8037;

        // Copying with count 1 keeps the uniform's other data and yields a single item even from a
        // stacked slot.
        class_1799 result = input.method_59984(slot).method_46651(1);
        if (MarleyEquipment.attached(result)) result.method_57381(MarleyEquipment.ARMBAND);
        else result.method_57379(MarleyEquipment.ARMBAND, "dannys-aot:marley_armband_soldier");
        return result;
    }

    public class_2371<class_1799> getRemainder(class_9694 input) {
        class_2371<class_1799> result = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        int slot = uniformSlot(input);
        if (slot >= 0 && MarleyEquipment.attached(input.method_59984(slot))) {
            result.set(slot, new class_1799(MarleyEquipment.item("marley_armband_soldier")));
        }
        return result;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any grid with at least one slot fits, since a lone fitted uniform is a valid input.
        return width * height >= 1;
    }

    @Override
    public class_1865<?> method_8119() {
        return MarleyEquipment.RECIPE;
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        return getRemainder(input);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}
