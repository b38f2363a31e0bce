/*
 * Cancels an entity's method_5783 sound call at its start whenever EldianSounds.suppress accepts
 * the entity and the sound; the whole decision rests in EldianSounds.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.EldianSounds;

import net.minecraft.class_1297;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntitySoundMixin {
    @Inject(method = "method_5783(Lnet/minecraft/class_3414;FF)V", at = @At("HEAD"), cancellable = true)
    private void eldians$muteVillagerSound(class_3414 sound, float volume, float pitch, CallbackInfo ci) {
        // At runtime this is the class_1297 instance whose sound call is running.
        if (EldianSounds.suppress(this, sound)) {
            ci.cancel();
        }
    }
}
