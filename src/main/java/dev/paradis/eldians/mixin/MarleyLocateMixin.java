/*
 * Takes over method_43905 of class_3079 for predicates that MarleyLocate claims. The integer from
 * MarleyLocate.begin becomes the result, and the original body is skipped. Every other predicate
 * falls through to the original method unchanged.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.marley.world.MarleyLocate;

import net.minecraft.class_2168;
import net.minecraft.class_3079;
import net.minecraft.class_3195;
import net.minecraft.class_7066;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3079.class)
public abstract class MarleyLocateMixin {
	@Inject(method = "method_43905", at = @At("HEAD"), cancellable = true)
	private static void marley$locate(class_2168 source, class_7066.class_7068<class_3195> predicate, CallbackInfoReturnable<Integer> cir) {
		// The handles check comes first. Setting a return value on this cancellable callback also
		// cancels the original body, so it must only happen for claimed predicates.
		if (MarleyLocate.handles(predicate)) cir.setReturnValue(MarleyLocate.begin(source, predicate));
	}
}
