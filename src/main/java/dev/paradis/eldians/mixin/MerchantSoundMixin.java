/*
 * Skips class_1728.method_20595 at its start when EldianSounds.suppress accepts the held merchant
 * together with that merchant's method_18010 sound. This shares its suppression rule with
 * EntitySoundMixin.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.EldianSounds;

import net.minecraft.class_1728;
import net.minecraft.class_1915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1728.class)
public abstract class MerchantSoundMixin {
    /**
     * Shadow of the target's merchant field, used to reach the object whose sound is checked.
     */
    @Shadow
    @Final
    private class_1915 field_7863;

    @Inject(method = "method_20595", at = @At("HEAD"), cancellable = true)
    private void eldians$muteTradeSound(CallbackInfo ci) {
        // method_18010 is evaluated before suppress decides, even when nothing ends up cancelled.
        if (EldianSounds.suppress(this.field_7863, this.field_7863.method_18010())) {
            ci.cancel();
        }
    }
}
