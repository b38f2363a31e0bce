/*
 * Client setup: binds renderers to the Eldian and Marley entity types, adds the armband layer to
 * player renderers, and appends a tooltip line to any stack that has an armband attached.
 */
package dev.paradis.eldians.client;

import dev.paradis.eldians.EldianEntities;
import dev.paradis.eldians.marley.MarleyEntities;
import dev.paradis.eldians.marley.MarleyEquipment;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_2561;

public final class EldianClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(EldianEntities.ELDIAN, EldianVillagerRenderer::new);

        EntityRendererRegistry.register(MarleyEntities.CIVILIAN, MarleyHumanRenderer::new);
        EntityRendererRegistry.register(MarleyEntities.SOLDIER, MarleyHumanRenderer::new);
        EntityRendererRegistry.register(MarleyEntities.OFFICER, MarleyHumanRenderer::new);
        EntityRendererRegistry.register(MarleyEntities.POLICE, MarleyHumanRenderer::new);
        EntityRendererRegistry.register(MarleyEntities.PRISONER, MarleyHumanRenderer::new);

        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
            // The callback fires for every living entity renderer, and only class_1007 renderers
            // get the band here; the Marley renderer adds its own and is not a class_1007, so
            // nothing draws it twice.
            if (renderer instanceof class_1007 player) helper.register(new ArmbandFeature<>(player));
        });

        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (MarleyEquipment.attached(stack)) {
                lines.add(class_2561.method_43471("tooltip.eldian_npcs.attached_armband"));
            }
        });
    }
}
