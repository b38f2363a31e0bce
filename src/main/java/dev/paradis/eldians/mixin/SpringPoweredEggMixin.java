/*
 * Targets another mod's item class by name with @Pseudo, so the mixin applies only when that class
 * is present. Its use-on-block method runs inside a PoweredEldianEggs.spawning scope, during which
 * EldianCreationMixin creates Eldians in place of villagers. Its translation key is also rewritten
 * to an Eldian name.
 */
package dev.paradis.eldians.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.paradis.eldians.PoweredEldianEggs;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(targets = "net/springdaot/item/PoweredVillagerSpawnItem", remap = false)
public abstract class SpringPoweredEggMixin extends class_1792 {
    protected SpringPoweredEggMixin(class_1793 settings) {
        super(settings);
    }

    /**
     * Both names are listed because remap is off, so whichever one the target declares is matched.
     */
    @WrapMethod(method = {"useOnBlock", "method_7884"}, remap = false)
    private class_1269 eldians$spawnPowered(class_1838 context, Operation<class_1269> original) {
        // try-with-resources ends the spawning state even if the original throws.
        try (var scope = PoweredEldianEggs.spawning()) {
            return original.call(context);
        }
    }

    public String method_7876() {
        var id = class_7923.field_41178.method_10221(this);
        // For example, registry path foo_villager_egg gives item.eldian_npcs.foo_eldian_egg; a
        // path without _villager_ is kept as is, and the registry namespace is dropped.
        var path = id.method_12832().replace("_villager_", "_eldian_");
        return "item.eldian_npcs." + path;
    }
}
