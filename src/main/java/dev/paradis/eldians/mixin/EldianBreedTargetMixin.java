/*
 * Every class_1296.method_5864 result read in any method of class_4111 is rewritten, so that
 * ELDIAN reports as class_1299.field_6077 and type checks there match Eldians; other types pass
 * through unchanged.
 */
package dev.paradis.eldians.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import dev.paradis.eldians.EldianEntities;

import net.minecraft.class_1299;
import net.minecraft.class_4111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4111.class)
public abstract class EldianBreedTargetMixin {
    // Eldians are treated as villagers when looking for a breeding partner
    @ModifyExpressionValue(method = "*", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1296;method_5864()Lnet/minecraft/class_1299;"))
    private static class_1299<?> eldians$breedType(class_1299<?> type) {
        // Compared by reference, so only the exact ELDIAN type is swapped.
        return type == EldianEntities.ELDIAN ? class_1299.field_6077 : type;
    }
}
