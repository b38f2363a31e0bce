/*
 * Links a villager to the titan it turns into by way of EldianTransfer. The wrapper opens an
 * outgoing scope for the villager around the tracker's own spawnTitanFromVillager call, and a
 * return hook passes the entity from spawnShiftPureTitan to recordTitan. EldianTransfer holds
 * whatever state joins the two hooks.
 */
package dev.paradis.eldians.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import daot.VillagerTransformTracker;

import dev.paradis.eldians.EldianTransfer;

import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VillagerTransformTracker.class, remap = false)
public abstract class DannyTransformationMixin {
	@WrapMethod(method = "spawnTitanFromVillager", remap = false)
	private static void eldians$remember(class_1646 villager, class_3218 world, int potency, Operation<Void> original) {
		// Try-with-resources closes the scope even when the original call throws, so the outgoing
		// scope never outlives the spawn call.
		try (EldianTransfer.Scope scope = EldianTransfer.outgoing(villager)) {
			original.call(villager, world, potency);
		}
	}

	@Inject(
		method = "spawnShiftPureTitan(Lnet/minecraft/class_3218;DDDFLjava/lang/String;ZI)Lnet/minecraft/class_1588;",
		at = @At("RETURN"), remap = false
	)
	private static void eldians$attach(class_3218 world, double x, double y, double z, float yaw, String owner, boolean excludeCrawler, int potency, CallbackInfoReturnable<class_1588> cir) {
		// This runs at every return of the target, so the returned value, even a null one, is
		// passed on.
		EldianTransfer.recordTitan(cir.getReturnValue());
	}
}
