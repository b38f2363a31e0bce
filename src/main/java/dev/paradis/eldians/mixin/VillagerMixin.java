/*
 * Gives each villager an Eldian identity held in tracked data, with -1 meaning none, read and
 * written through the EldianAccess methods. Valid identities are saved to and restored from the
 * entity tag. Every fortieth tick the server passes the villager to EldianNpcs.updateVillager, and
 * a valid identity replaces the display name with a role-based translation key.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.EldianAccess;
import dev.paradis.eldians.EldianNpcs;
import dev.paradis.eldians.Identity;
import dev.paradis.eldians.Role;

import net.minecraft.class_1646;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Villager hooks: synced Eldian identity, save data, periodic updates and role-based display names. */
@Mixin(class_1646.class)
public abstract class VillagerMixin implements EldianAccess {
    @Unique private static final class_2940<Integer> ELDIAN_IDENTITY =
        class_2945.method_12791(class_1646.class, class_2943.field_13327);

    /**
     * Registers the key with default -1 after the villager's own entries.
     */
    @Inject(method = "method_5693", at = @At("TAIL"))
    private void eldians$tracker(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(ELDIAN_IDENTITY, -1);
    }

    @Override public int eldians$getIdentity() {
        return ((class_1646) (Object) this).method_5841().method_12789(ELDIAN_IDENTITY);
    }

    /**
     * Invalid values become -1, so the getter yields either a valid identity or -1.
     */
    @Override public void eldians$setIdentity(int identity) {
        ((class_1646) (Object) this).method_5841().method_12778(ELDIAN_IDENTITY, Identity.valid(identity) ? identity : -1);
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void eldians$save(class_2487 tag, CallbackInfo ci) {
        if (Identity.valid(eldians$getIdentity())) tag.method_10569("EldianIdentity", eldians$getIdentity());
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void eldians$load(class_2487 tag, CallbackInfo ci) {
        // A missing key resets the identity to -1 instead of keeping the prior value.
        eldians$setIdentity(tag.method_10545("EldianIdentity") ? tag.method_10550("EldianIdentity") : -1);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void eldians$update(CallbackInfo ci) {
        class_1646 villager = (class_1646) (Object) this;
        // Server side only, staggered per entity so villagers don't all update on the same tick
        if (!villager.method_37908().field_9236 && (villager.field_6012 + villager.method_5628()) % 40 == 0) {
            // Example: tick count 37 plus entity id 3 gives 40, so this runs, then again at tick
            // 77.
            EldianNpcs.updateVillager(villager);
        }
    }

    @Inject(method = "method_23315", at = @At("HEAD"), cancellable = true)
    private void eldians$name(CallbackInfoReturnable<class_2561> cir) {
        // Returning without a value keeps the usual name.
        if (!Identity.valid(eldians$getIdentity())) return;
        Role role = Role.of(((class_1646) (Object) this).method_7231().method_16924());
        // Soldiers are named by the faction their identity maps to; other roles by their own id.
        String key = role == Role.SOLDIER ? Identity.FACTION_IDS[Identity.faction(eldians$getIdentity())] : role.id;
        cir.setReturnValue(class_2561.method_43471("entity.eldian_npcs." + key));
    }
}
