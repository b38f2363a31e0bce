/*
 * Renders a single-box band on an arm of any living entity drawn with a class_572 model, but only
 * for guards or entities whose chest-slot stack has an armband attached. The band part is built
 * once per feature in the constructor. On every frame it is moved by the arm's transform and
 * tinted with a colour chosen from the guard's rank.
 */
package dev.paradis.eldians.client;

import dev.paradis.eldians.marley.GuardEntity;
import dev.paradis.eldians.marley.MarleyEquipment;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Draws a coloured band around the arm of guards and of anyone whose chestplate has an
 * armband attached. Police and officers get their own colours.
 */
public final class ArmbandFeature<T extends class_1309, M extends class_572<T>> extends class_3887<T, M> {
    private final class_630 band;

    public ArmbandFeature(class_3883<T, M> context) {
        super(context);
        class_5609 data = new class_5609();
        // The cuboid spans 4.1 by 1.5 by 4.1 from (-1.05, 3.8, -2.05), so it reaches 0.05 past
        // each side face of a 4 by 4 box.
        data.method_32111().method_32117("band", class_5606.method_32108()
                .method_32101(0, 0).method_32097(-1.05F, 3.8F, -2.05F, 4.1F, 1.5F, 4.1F), class_5603.field_27701);
        band = class_5607.method_32110(data, 16, 16).method_32109();
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertices, int light, T entity, float limbSwing,
                            float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean military = entity instanceof GuardEntity;
        if (!military && !MarleyEquipment.attached(entity.method_6118(class_1304.field_6174))) return;

        int color = -5751754;
        if (entity instanceof GuardEntity guard) {
            // Police is tested before officer, so a guard that is both gets the police colour; a
            // plain guard keeps the same colour as non-guards.
            color = guard.police() ? -13410403 : guard.officer() ? -3759541 : -5751754;
        }

        matrices.method_22903();
        method_17165().field_27433.method_22703(matrices);
        band.method_22699(matrices, vertices.getBuffer(
                class_1921.method_23576(class_2960.method_60656("textures/block/white_wool.png"))),
                light, class_4608.field_21444, color);
        matrices.method_22909();
    }
}
