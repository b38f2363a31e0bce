/*
 * Filters placement attempts in method_41044 of class_2794 for entries whose structure is a
 * MarleyStructure. Every other entry goes to the original method untouched. A forced false result
 * refuses placement, and the world is reached through MarleyStructureAccessor.
 */
package dev.paradis.eldians.mixin;

import dev.paradis.eldians.marley.world.MarleyStructure;

import net.minecraft.class_1923;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_3449;
import net.minecraft.class_3485;
import net.minecraft.class_4076;
import net.minecraft.class_5138;
import net.minecraft.class_5425;
import net.minecraft.class_5455;
import net.minecraft.class_7059;
import net.minecraft.class_7138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2794.class)
public abstract class MarleyWorldgenMixin {
	/**
	 * Marley structures may only generate in the Overworld. See
	 * {@link MarleyStructure}.
	 *
	 * In the Overworld they are also skipped for chunks that already hold a valid structure start.
	 */
	@Inject(method = "method_41044", at = @At("HEAD"), cancellable = true)
	private void marley$onlyOverworld(class_7059.class_7060 entry, class_5138 structureAccess, class_5455 regs,
	                           class_7138 noise, class_3485 templates, long seed, class_2791 chunk,
	                           class_1923 chunkPos, class_4076 section, CallbackInfoReturnable<Boolean> cir) {
		// Entries that are not Marley return without touching cir, so the original logic decides
		// them.
		if (!(entry.comp_512().comp_349() instanceof MarleyStructure)) return;
		// The cast through Object is needed because the compiler cannot see that class_5138
		// implements the accessor interface, which Mixin applies at runtime.
		class_1936 world = ((MarleyStructureAccessor) (Object) structureAccess).marley$world();
		// A world that is not a class_5425, or whose key is not class_1937.field_25179, skips this
		// block and gets the false result below.
		if (world instanceof class_5425 serverWorld && serverWorld.method_8410().method_27983().equals(class_1937.field_25179)) {
			// Scans every start already recorded in the chunk. Null entries and those failing
			// method_16657 are ignored, and the first one passing method_16657 refuses placement.
			for (class_3449 start : chunk.method_12016().values()) {
				if (start != null && start.method_16657()) {
					cir.setReturnValue(false);
					return;
				}
			}
			// No qualifying start was found, so it returns without a value and the original method
			// decides.
			return;
		}
		cir.setReturnValue(false);
	}
}
