/*
 * Gates every titan-shifting entry point in ModNetworking on Races.cannotTitan: shift requests,
 * pure-titan starts and spawns, forced shifts, per-type spawns and power transfers. Every hook
 * cancels at HEAD and all targets return void, so a rejected player runs none of the original
 * bodies and no value has to be supplied.
 */
package dev.paradis.eldians.mixin;

import daot.TitanPowerType;
import daot.network.ModNetworking;

import dev.paradis.eldians.marley.Races;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ModNetworking.class, remap = false)
public abstract class MarleyShiftMixin {
	/**
	 * One handler serves both methods because they share the player and world parameters. Mixin
	 * requires the handler's parameters to match every listed target.
	 */
	@Inject(
		method = {"handleTitanShift", "handleTeaseShift"},
		at = @At("HEAD"), cancellable = true, remap = false
	)
	private static void marley$denyRequest(class_3222 player, class_3218 world, CallbackInfo ci) {
		if (Races.cannotTitan(player)) ci.cancel();
	}

	/**
	 * The descriptor pins the overload that takes owner and potency, so any other overload with
	 * this name stays untouched.
	 */
	@Inject(method = "initiatePureTitanShift(Lnet/minecraft/class_3222;Lnet/minecraft/class_3218;Ljava/lang/String;I)V", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$denyPureRequest(class_3222 player, class_3218 world, String owner, int potency, CallbackInfo ci) {
		if (Races.cannotTitan(player)) ci.cancel();
	}

	@Inject(method = "spawnPureTitan", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$denyPureSpawn(class_3222 player, class_3218 world, double x, double y, double z, float yaw, int potency, CallbackInfo ci) {
		// The spawn itself is blocked as well, so a player who reaches it without going through
		// the request hook above is still stopped.
		if (Races.cannotTitan(player)) ci.cancel();
	}

	@Inject(method = "forceShiftPlayer", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$denyForce(class_3222 player, CallbackInfo ci) {
		if (Races.cannotTitan(player)) ci.cancel();
	}

	/**
	 * All eleven targets take the same player, world, position and yaw parameters, which lets one
	 * handler cover them. A name added here must have exactly that signature, or the injection
	 * will not apply.
	 */
	@Inject(
		method = {
			"spawnColossalTitan", "spawnFoundingTitan", "spawnAttackTitan", "spawnTripleTTitan",
			"spawnTestShifterTitan", "spawnCartShifterTitan", "spawnOgreShifterTitan",
			"spawnArmoredTitan", "spawnFemaleTitan", "spawnBeastTitan", "spawnWarhammerTitan"
		},
		at = @At("HEAD"), cancellable = true, remap = false
	)
	private static void marley$denyLateSpawn(class_3222 player, class_3218 world, double x, double y, double z, float yaw, CallbackInfo ci) {
		if (Races.cannotTitan(player)) ci.cancel();
	}

	/**
	 * Blocks handing a titan's power to a player who cannot become a titan.
	 */
	@Inject(method = "handlePowerTransferToPlayer", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$denyTransfer(class_3222 player, TitanPowerType power, class_1297 titan, class_3218 world, CallbackInfo ci) {
		if (Races.cannotTitan(player)) ci.cancel();
	}
}
