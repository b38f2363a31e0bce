/*
 * Four HEAD cancellations cover each way into VillagerTransformTracker's injection and
 * transformation path, so a blocked target is stopped whether it is injected, queued or spawned.
 * The three villager hooks share one test. The player hook drops the prisoner check because its
 * parameter is never a villager.
 */
package dev.paradis.eldians.mixin;

import daot.VillagerTransformTracker;

import dev.paradis.eldians.marley.PrisonerEntity;
import dev.paradis.eldians.marley.Races;

import net.minecraft.class_1646;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops injection and transformation of anyone who cannot become a titan.
 *
 * Villagers are also blocked when they are prisoners.
 */
@Mixin(value = VillagerTransformTracker.class, remap = false)
public abstract class MarleyInjectionMixin {
	@Inject(method = "injectVillager", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$immuneNpc(class_1646 npc, String owner, boolean royal, int potency, CallbackInfo ci) {
		if (Races.cannotTitan(npc) || npc instanceof PrisonerEntity) ci.cancel();
	}

	@Inject(method = "injectPlayer", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$immunePlayer(class_3222 player, String owner, boolean royal, int potency, CallbackInfo ci) {
		if (Races.cannotTitan(player)) ci.cancel();
	}

	/**
	 * The full descriptor selects the four-argument overload. Delay and potency are ignored,
	 * because only the villager decides the outcome.
	 */
	@Inject(method = "startTransformation(Lnet/minecraft/class_1646;Lnet/minecraft/class_3218;II)V", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$noQueuedNpc(class_1646 npc, class_3218 world, int delay, int potency, CallbackInfo ci) {
		if (Races.cannotTitan(npc) || npc instanceof PrisonerEntity) ci.cancel();
	}

	/**
	 * The same test is repeated at spawn time, which stops a villager that reaches spawning
	 * without first passing through the injection or queue hooks.
	 */
	@Inject(method = "spawnTitanFromVillager", at = @At("HEAD"), cancellable = true, remap = false)
	private static void marley$noLateNpc(class_1646 npc, class_3218 world, int potency, CallbackInfo ci) {
		if (Races.cannotTitan(npc) || npc instanceof PrisonerEntity) ci.cancel();
	}
}
