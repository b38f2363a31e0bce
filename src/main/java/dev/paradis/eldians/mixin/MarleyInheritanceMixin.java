/*
 * Cancels TitanPowerHelper.grantPowerToPlayer before its body runs whenever Races.cannotTitan
 * rejects the player, so a rejected player never receives the power.
 */
package dev.paradis.eldians.mixin;

import daot.TitanPowerHelper;
import daot.TitanPowerType;

import dev.paradis.eldians.marley.Races;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TitanPowerHelper.class, remap = false)
public abstract class MarleyInheritanceMixin {
	@Inject(method = "grantPowerToPlayer", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$denyGrant(class_3222 player, TitanPowerType power, class_3218 world, CallbackInfo ci) {
		// The target returns void, so cancelling at HEAD only skips the body and no return value
		// has to be supplied.
		if (Races.cannotTitan(player)) ci.cancel();
	}
}
