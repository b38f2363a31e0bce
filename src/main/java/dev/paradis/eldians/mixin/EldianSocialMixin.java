/*
 * Applies one expression rewrite to six behaviour classes. Each class_1309.method_5864 result read
 * in them maps ELDIAN to class_1299.field_6077, so type comparisons in that code count Eldians,
 * and all other types are returned unchanged.
 */
package dev.paradis.eldians.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import dev.paradis.eldians.EldianEntities;

import net.minecraft.class_1299;
import net.minecraft.class_4106;
import net.minecraft.class_4109;
import net.minecraft.class_4119;
import net.minecraft.class_4124;
import net.minecraft.class_4215;
import net.minecraft.class_4257;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Because the method selector is "*", adding a class here applies the rewrite to all of its
 * methods that call method_5864.
 */
@Mixin({
        class_4106.class,
        class_4109.class,
        class_4124.class,
        class_4215.class,
        class_4119.class,
        class_4257.class
})
public abstract class EldianSocialMixin {
    // Eldians are treated as villagers by these villager behaviours
    @ModifyExpressionValue(method = "*", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_5864()Lnet/minecraft/class_1299;"))
    private static class_1299<?> eldians$socialType(class_1299<?> type) {
        return type == EldianEntities.ELDIAN ? class_1299.field_6077 : type;
    }
}
