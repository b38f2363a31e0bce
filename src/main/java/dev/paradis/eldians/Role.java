/*
 * Maps between five roles and villager professions: profession gives each role a single
 * profession, of folds any profession into a role, and initial picks a starting role from a hash.
 */
package dev.paradis.eldians;

import net.minecraft.class_3852;

public enum Role {
    FARMER("farmer"),
    MERCHANT("merchant"),
    BLACKSMITH("blacksmith"),
    DOCTOR("doctor"),
    SOLDIER("soldier");

    public final String id;

    Role(String id) {
        this.id = id;
    }

    public class_3852 profession() {
        return switch (this) {
            case FARMER -> class_3852.field_17056;
            case MERCHANT -> Professions.MERCHANT;
            case BLACKSMITH -> class_3852.field_17064;
            case DOCTOR -> Professions.DOCTOR;
            case SOLDIER -> Professions.SOLDIER;
        };
    }

    /**
     * Every profession not listed falls through to MERCHANT, including professions from other
     * mods. Once register has run, of(r.profession()) returns r for each of the five roles.
     */
    public static Role of(class_3852 profession) {
        if (profession == class_3852.field_17056 || profession == class_3852.field_17057 || profession == class_3852.field_17063 || profession == class_3852.field_17053) {
            return FARMER;
        }
        if (profession == class_3852.field_17052 || profession == class_3852.field_17064 || profession == class_3852.field_17065) {
            return BLACKSMITH;
        }
        if (profession == Professions.DOCTOR || profession == class_3852.field_17055) {
            return DOCTOR;
        }
        if (profession == Professions.SOLDIER) {
            return SOLDIER;
        }
        return MERCHANT;
    }

    public static Role initial(int hash) {
        // The rotation moves higher hash bits into the roll, and floorMod keeps it in 0..99 even
        // for negative hashes. The weights are 30 farmer, 25 merchant, 20 blacksmith, 10 doctor
        // and 15 soldier; for example, hash 0 rolls 0 and gives FARMER.
        int roll = Math.floorMod(Integer.rotateLeft(hash, 9), 100);
        return roll < 30 ? FARMER : roll < 55 ? MERCHANT : roll < 75 ? BLACKSMITH : roll < 85 ? DOCTOR : SOLDIER;
    }
}
