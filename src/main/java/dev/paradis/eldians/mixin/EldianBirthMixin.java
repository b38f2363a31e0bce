/*
 * Takes over the child-creation method of class_1646 when either parent is an EldianEntity or
 * EldianNpcs.replaceVillagers is on for the world, returning an ELDIAN child in place of the
 * original result; otherwise the original method runs.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.EldianEntities;
import dev.paradis.eldians.EldianEntity;
import dev.paradis.eldians.EldianNpcs;

import net.minecraft.class_1296;
import net.minecraft.class_1646;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public abstract class EldianBirthMixin {
    @Inject(method = "method_7225(Lnet/minecraft/class_3218;Lnet/minecraft/class_1296;)Lnet/minecraft/class_1646;", at = @At("HEAD"), cancellable = true)
    private void eldians$child(class_3218 world, class_1296 mate, CallbackInfoReturnable<class_1646> cir) {
        if (!((Object) this instanceof EldianEntity) && !(mate instanceof EldianEntity) && !EldianNpcs.replaceVillagers(world)) {
            return;
        }
        var child = EldianEntities.ELDIAN.method_5883(world);
        if (child != null) {
            // The child is set up at this parent's block position with class_3730.field_16466 and
            // null extra data, then given method_5614(-24_000).
            child.method_5943(world, world.method_8404(((class_1646) (Object) this).method_24515()), class_3730.field_16466, null);
            child.method_5614(-24_000);
        }
        // This is set even when method_5883 returned null, so once this branch is taken the
        // original method never runs.
        cir.setReturnValue(child);
    }
}
