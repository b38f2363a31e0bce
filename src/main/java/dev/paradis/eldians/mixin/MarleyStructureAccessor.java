/*
 * Reads field_24404 of class_5138 as a class_1936, so MarleyWorldgenMixin can get the world behind
 * a structure access.
 */
package dev.paradis.eldians.mixin;

import net.minecraft.class_1936;
import net.minecraft.class_5138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5138.class)
public interface MarleyStructureAccessor {
	@Accessor("field_24404")
	class_1936 marley$world();
}
