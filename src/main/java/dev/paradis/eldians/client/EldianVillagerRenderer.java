/*
 * Chooses model and texture for Eldian entities by role. Non-soldiers use one of the civilian
 * skins and may switch to the slim model, while soldiers always use the regular model with a
 * uniform texture picked by faction and face from their identity value. Every texture identifier
 * is built once in the static block, and the render override swaps the shared model field before
 * delegating.
 */
package dev.paradis.eldians.client;

import dev.paradis.eldians.CivilianSkins;
import dev.paradis.eldians.EldianEntity;
import dev.paradis.eldians.EldianNpcs;
import dev.paradis.eldians.Identity;
import dev.paradis.eldians.Role;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_927;
import net.minecraft.class_989;

/**
 * Draws an Eldian with a civilian skin, or, for soldiers, with the uniform of their faction
 * and the face picked by their identity.
 */
public final class EldianVillagerRenderer extends class_927<EldianEntity, class_591<EldianEntity>> {
    private static final String[] UNIFORMS = {"garrison", "scouts", "military_police"};
    private static final class_2960[] CIVILIANS = new class_2960[CivilianSkins.COUNT];
    /**
     * Indexed as [faction][face], where faction follows the UNIFORMS order and face runs from 0 to
     * 47.
     */
    private static final class_2960[][] MILITARY = new class_2960[Identity.FACTIONS][Identity.APPEARANCES];

    static {
        for (int variant = 0; variant < CIVILIANS.length; variant++) {
            CIVILIANS[variant] = EldianNpcs.id("textures/entity/eldian/civilian/" + variant + ".png");
        }
        for (int faction = 0; faction < UNIFORMS.length; faction++) {
            for (int face = 0; face < Identity.APPEARANCES; face++) {
                MILITARY[faction][face] = EldianNpcs.id("textures/entity/eldian/" + UNIFORMS[faction] + "/" + face + ".png");
            }
        }
    }

    private final class_591<EldianEntity> regular;
    private final class_591<EldianEntity> slim;

    public EldianVillagerRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5F);
        this.regular = field_4737;
        this.slim = new class_591<>(context.method_32167(class_5602.field_27581), true);
        method_4046(new class_989<>(this, context.method_43338()));
    }

    @Override
    public void method_4054(EldianEntity entity, float yaw, float tick, class_4587 matrices,
                            class_4597 vertices, int light) {
        // This must run before the super call, because the base renderer draws whatever model is
        // in field_4737 at that moment; soldiers ignore their civilian skin's slim flag.
        field_4737 = Role.of(entity.method_7231().method_16924()) != Role.SOLDIER
                && CivilianSkins.slim(entity.civilianSkin()) ? slim : regular;
        super.method_4054(entity, yaw, tick, matrices, vertices, light);
    }

    @Override
    public class_2960 method_3931(EldianEntity entity) {
        int identity = entity.eldians$getIdentity();
        Role role = Role.of(entity.method_7231().method_16924());
        int appearance = Identity.appearance(identity);
        // civilianSkin must lie in 0 to 10 to index CIVILIANS; for soldiers, Identity.faction must
        // be 0 to 2 and appearance 0 to 47, or the lookup throws.
        if (role != Role.SOLDIER) return CIVILIANS[entity.civilianSkin()];
        return MILITARY[Identity.faction(identity)][appearance];
    }
}
