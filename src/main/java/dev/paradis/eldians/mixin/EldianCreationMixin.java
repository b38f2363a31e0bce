/*
 * Redirects class_1299.field_6077 in two places. The factory hook returns an ELDIAN instance when
 * replacement is on, a transfer is returning, or a powered egg is spawning. The load hook rewrites
 * a saved tag's id so the entry loads as eldian_npcs:eldian. Both hooks do nothing when
 * world.field_9236 is true.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.EldianEntities;
import dev.paradis.eldians.EldianNpcs;
import dev.paradis.eldians.EldianTransfer;
import dev.paradis.eldians.Identity;
import dev.paradis.eldians.PoweredEldianEggs;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1299.class)
public abstract class EldianCreationMixin {
    @Inject(method = "method_5883(Lnet/minecraft/class_1937;)Lnet/minecraft/class_1297;", at = @At("HEAD"), cancellable = true)
    private void eldians$paradisFactory(class_1937 world, CallbackInfoReturnable<class_1297> cir) {
        if ((Object) this != class_1299.field_6077 || world.field_9236) {
            return;
        }
        if (EldianNpcs.replaceVillagers(world) || EldianTransfer.isReturningEldian() || PoweredEldianEggs.isSpawning()) {
            // The inner method_5883 call does not re-enter this branch, because there this is
            // ELDIAN rather than class_1299.field_6077.
            cir.setReturnValue(EldianEntities.ELDIAN.method_5883(world));
        }
    }

    // Saved villagers are loaded as Eldians when they carry an identity or replacement is on
    @ModifyVariable(method = "method_5892", at = @At("HEAD"), argsOnly = true)
    private static class_2487 eldians$migrate(class_2487 tag, class_2487 data, class_1937 world) {
        // Only tags whose id is exactly minecraft:villager are considered.
        if (world.field_9236 || !tag.method_10558("id").equals("minecraft:villager")) {
            return tag;
        }
        // The identity counts only when the key is present and Identity.valid accepts its value.
        var marked = tag.method_10545("EldianIdentity") && Identity.valid(tag.method_10550("EldianIdentity"));
        if (!marked && !EldianNpcs.replaceVillagers(world)) {
            return tag;
        }
        // Works on a copy, so the caller's tag keeps its original id; the copy replaces the
        // argument for the rest of method_5892.
        var upgraded = tag.method_10553();
        upgraded.method_10582("id", "eldian_npcs:eldian");
        return upgraded;
    }
}
