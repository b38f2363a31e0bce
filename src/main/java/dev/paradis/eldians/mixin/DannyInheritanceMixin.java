/*
 * Wraps TitanPowerHelper.transformTitanToVillager so the original transform runs inside an
 * EldianTransfer.returning scope for the titan; EldianCreationMixin consults
 * EldianTransfer.isReturningEldian when villagers are created.
 */
package dev.paradis.eldians.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import daot.TitanPowerHelper;
import daot.TitanPowerType;

import dev.paradis.eldians.EldianOrigin;
import dev.paradis.eldians.EldianTransfer;

import net.minecraft.class_1588;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = TitanPowerHelper.class, remap = false)
public abstract class DannyInheritanceMixin {
    @WrapMethod(method = "transformTitanToVillager", remap = false)
    private static void eldians$restore(class_1588 titan, TitanPowerType power, class_3218 world, Operation<Void> original) {
        // Skips the transform entirely when titan.method_5805() is false.
        if (((EldianOrigin) titan).eldians$getOrigin() != null && !titan.method_5805()) {
            return;
        }
        // try-with-resources closes the scope even if the original throws, so the returning state
        // does not carry over to later creations.
        try (var scope = EldianTransfer.returning(titan)) {
            original.call(titan, power, world);
        }
    }
}
