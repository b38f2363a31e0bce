/*
 * Renders Marley entity types, and any Eldians that reach it, with a model swapped per frame
 * between regular and slim, plus held-item, armor and armband layers added in the constructor.
 * Before each draw it sets both arm poses on the chosen model. The texture comes from the Marley
 * skin number or from the Eldian civilian skin.
 */
package dev.paradis.eldians.client;

import dev.paradis.eldians.CivilianSkins;
import dev.paradis.eldians.EldianEntity;
import dev.paradis.eldians.EldianNpcs;
import dev.paradis.eldians.marley.GuardEntity;
import dev.paradis.eldians.marley.MarleyHuman;

import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_927;
import net.minecraft.class_970;
import net.minecraft.class_989;

/**
 * Draws Marleyan humans with one of eight skins (the upper half on the slim model), and
 * Eldians with their civilian skin. Armor, head items and the armband are layered on top.
 */
public final class MarleyHumanRenderer<T extends class_1308> extends class_927<T, class_591<T>> {
    private final class_591<T> regular;
    private final class_591<T> slim;

    public MarleyHumanRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5F);
        regular = field_4737;
        slim = new class_591<>(context.method_32167(class_5602.field_27581), true);
        method_4046(new class_989<>(this, context.method_43338()));
        method_4046(new class_970(this,
                new class_572(context.method_32167(class_5602.field_27579)),
                new class_572(context.method_32167(class_5602.field_27580)),
                context.method_48481()));
        method_4046(new ArmbandFeature<>(this));
    }

    @Override
    public void method_4054(T entity, float yaw, float tick, class_4587 matrices, class_4597 vertices, int light) {
        field_4737 = (entity instanceof MarleyHuman human && Math.floorMod(human.skin(), 8) >= 4)
                || (entity instanceof EldianEntity eldian && CivilianSkins.slim(eldian.civilianSkin()))
                ? slim : regular;
        field_4737.field_3395 = entity instanceof GuardEntity guard && guard.aiming()
                ? class_572.class_573.field_3408
                : entity.method_6047().method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
        field_4737.field_3399 = class_572.class_573.field_3409;
        super.method_4054(entity, yaw, tick, matrices, vertices, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        if (entity instanceof MarleyHuman human) {
            // floorMod keeps the index in 0 to 7 even for negative skins, so -1 gives 7 and 9
            // gives 1.
            return EldianNpcs.id("textures/entity/marley/" + Math.floorMod(human.skin(), 8) + ".png");
        }
        // Any entity that is not a MarleyHuman is cast to EldianEntity, so only these two kinds
        // may use this renderer.
        return EldianNpcs.id("textures/entity/eldian/civilian/" + ((EldianEntity) entity).civilianSkin() + ".png");
    }
}
