/*
 * Resolves one NPC gunshot without a projectile. It checks ammo, range and a clear block line,
 * then picks the hittable entity that lies first along the line. Ammo, sound, the arm swing and
 * muzzle particles are spent only when that first entity is a living enemy. Damage then lands only
 * on a 70% roll, so a return of true means a shot was fired, not that it hit.
 */
package dev.paradis.eldians.marley;

import daot.gun.GunItem;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3959;

public final class NpcGun {
    private NpcGun() {
    }

    public static boolean fire(GuardEntity shooter, class_1309 intended) {
        if (!(shooter.method_37908() instanceof class_3218 world) || !(shooter.method_6047().method_7909() instanceof GunItem gun) || GunItem.getAmmo(shooter.method_6047()) <= 0) return false;
        if (!Relations.enemy(shooter, intended)) return false;
        class_243 start = shooter.method_33571(), end = intended.method_33571();
        // Squared distance is compared with range squared, so a range of 40 allows up to 1600. Any
        // block between the two eye positions returns false.
        if (start.method_1025(end) > gun.range() * gun.range() || world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, shooter)).method_17783() != class_239.class_240.field_1333) return false;
        // The shot lands on whichever hittable entity is closest along the line of fire
        class_1297 hit = intended;
        double best = start.method_1025(end);
        // Candidate boxes grow by 0.12 and are clipped against the segment. The query itself
        // leaves out the shooter.
        for (class_1297 candidate : world.method_8333(shooter, new class_238(start, end).method_1014(0.5), e -> e.method_5805() && e.method_5863())) {
            var point = candidate.method_5829().method_1014(0.12).method_992(start, end);
            if (point.isPresent() && start.method_1025(point.get()) < best) {
                hit = candidate;
                best = start.method_1025(point.get());
            }
        }
        // An ally or non-living entity nearer than the target blocks the shot entirely, and no
        // ammo is used.
        if (!(hit instanceof class_1309 living) || !Relations.enemy(shooter, living)) return false;
        GunItem.setAmmo(shooter.method_6047(), GunItem.getAmmo(shooter.method_6047()) - 1);
        world.method_43128(null, shooter.method_23317(), shooter.method_23318(), shooter.method_23321(), gun.fireSound(), class_3419.field_15251, gun.fireVolume(), gun.firePitch());
        shooter.method_6104(class_1268.field_5808);
        world.method_14199(class_2398.field_11251, start.field_1352, start.field_1351, start.field_1350, 2, 0.04, 0.04, 0.04, 0.01);
        // Damage is gun.damage() times 1.2, so a damage of 10 deals 12.
        if (shooter.method_59922().method_43057() < 0.7F) living.method_5643(world.method_48963().method_48812(shooter), gun.damage() * 1.2F);
        return true;
    }
}
