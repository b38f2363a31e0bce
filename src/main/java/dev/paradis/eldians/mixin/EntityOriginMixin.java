/*
 * Gives every class_1297 a private origin tag, exposed through EldianOrigin and carried through
 * save and load under the EldianOrigin key. The getter and setter copy tags in both directions, so
 * callers never hold the stored tag. A null or empty tag clears the field, and the save hook then
 * writes nothing.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.EldianOrigin;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityOriginMixin implements EldianOrigin {
    @Unique
    private class_2487 eldians$origin;

    @Override
    public class_2487 eldians$getOrigin() {
        // When unset, returns a new empty tag rather than null.
        return this.eldians$origin == null ? new class_2487() : this.eldians$origin.method_10553();
    }

    @Override
    public void eldians$setOrigin(class_2487 tag) {
        this.eldians$origin = tag == null || tag.method_33133() ? null : tag.method_10553();
    }

    @Inject(method = "method_5647", at = @At("RETURN"))
    private void eldians$saveOrigin(class_2487 tag, CallbackInfoReturnable<class_2487> cir) {
        if (this.eldians$origin != null) {
            tag.method_10566("EldianOrigin", this.eldians$origin.method_10553());
        }
    }

    @Inject(method = "method_5651", at = @At("TAIL"))
    private void eldians$loadOrigin(class_2487 tag, CallbackInfo ci) {
        // Runs after the rest of loading; whatever method_10562 returns goes through the setter,
        // so an empty result leaves the field null.
        this.eldians$setOrigin(tag.method_10562("EldianOrigin"));
    }
}
