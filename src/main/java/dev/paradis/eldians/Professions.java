/*
 * Registers three workstation blocks and three matching professions, adds the workstations to an
 * item-group tab, and attaches tiered trade offers to each new profession through the Fabric trade
 * helper. register must run once, before anything reads the static fields. The workstations are
 * created first because each profession call needs its station for the point-of-interest
 * registration, and the trade lambdas read MERCHANT, DOCTOR and SOLDIER. The buy, sell and potion
 * helpers return offer factories that build a new class_1914 each time they are invoked.
 */
package dev.paradis.eldians;

import com.google.common.collect.ImmutableSet;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1914;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

public final class Professions {
    /**
     * Null until register runs; Role.profession and Role.of compare against these by reference.
     */
    public static class_3852 MERCHANT;
    public static class_3852 DOCTOR;
    public static class_3852 SOLDIER;
    public static class_2248 MARKET_CRATE;
    public static class_2248 MEDICAL_TABLE;
    public static class_2248 GUARD_POST;

    private Professions() {
    }

    public static void register() {
        MARKET_CRATE = workstation("market_crate");
        MEDICAL_TABLE = workstation("medical_table");
        GUARD_POST = workstation("guard_post");

        MERCHANT = profession("merchant", MARKET_CRATE, class_3417.field_20677);
        DOCTOR = profession("doctor", MEDICAL_TABLE, class_3417.field_20672);
        SOLDIER = profession("soldier", GUARD_POST, class_3417.field_20669);

        // When the class_7706.field_40197 tab's entries are built, the three workstations are
        // appended in this order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(MARKET_CRATE);
            entries.method_45421(MEDICAL_TABLE);
            entries.method_45421(GUARD_POST);
        });

        // One set of offers per villager level, scaling with the tier
        for (int level = 1; level <= 5; level++) {
            // Copy of the loop variable, because lambdas may only capture effectively final
            // locals; each registered lambda keeps the level it was made for.
            int tier = level;
            TradeOfferHelper.registerVillagerOffers(MERCHANT, level, offers -> {
                // Tiers 1 and 2 ask 20 of class_1802.field_8861, and tiers 3 to 5 ask 5 of
                // class_1802.field_8620.
                offers.add(buy(tier <= 2
                        ? class_1802.field_8861
                        : class_1802.field_8620, tier <= 2 ? 20 : 5));
                // Count, price and uses by tier: tier 1 sells 5 for 2, tier 3 sells 12 for 2, and
                // tier 5 sells 1 for 8; every merchant sale allows 12 uses.
                offers.add(sell(tier <= 2
                        ? class_1802.field_8229
                        : tier <= 4 ? class_1802.field_8107 : class_1802.field_8175, tier <= 2 ? 5 : tier <= 4 ? 12 : 1, tier == 5 ? 8 : 2, 12));
            });
            TradeOfferHelper.registerVillagerOffers(DOCTOR, level, offers -> {
                offers.add(buy(tier < 3 ? class_1802.field_8407 : class_1802.field_8469, tier < 3 ? 16 : 8));
                // The price is tier + 2, so tier 1 costs 3 and tier 5 costs 7; tiers 1 and 2 share
                // the same potion type.
                offers.add(potion(tier == 5
                        ? class_1847.field_8980
                        : tier == 4
                        ? class_1847.field_8986
                        : tier == 3
                        ? class_1847.field_9005
                        : class_1847.field_8963, tier + 2));
            });
            TradeOfferHelper.registerVillagerOffers(SOLDIER, level, offers -> {
                // Tier 2 sells 4 for 2, tier 4 sells 12 for 2, and tier 5 sells 1 for 10, with 10
                // uses each.
                offers.add(sell(tier <= 2
                        ? class_1802.field_8229
                        : tier <= 4 ? class_1802.field_8107 : class_1802.field_8371, tier <= 2 ? 4 : tier <= 4 ? 12 : 1, tier == 5 ? 10 : 2, 10));
                // Tier 1 sells 8 for 1, tier 3 sells 1 for 4, and tier 5 sells 1 for 7, with 8
                // uses each.
                offers.add(sell(tier <= 2
                        ? class_1802.field_8810
                        : tier <= 4 ? class_1802.field_8370 : class_1802.field_8255, tier <= 2 ? 8 : 1, tier <= 2 ? 1 : tier <= 4 ? 4 : 7, 8));
            });
        }
    }

    private static class_2248 workstation(String name) {
        // The block and then an item wrapping it are registered under the same EldianNpcs.id in
        // two registries, so the item refers to the registered block instance.
        var block = class_2378.method_10230(class_7923.field_41175, EldianNpcs.id(name), new class_2248(class_4970.class_2251.method_9637().method_9632(2.5F).method_9626(class_2498.field_11547)));
        class_2378.method_10230(class_7923.field_41178, EldianNpcs.id(name), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private static class_3852 profession(String name, class_2248 station, class_3414 sound) {
        var id = EldianNpcs.id(name);
        // Registers a point-of-interest type under the profession's id, with 1 ticket and search
        // distance 1, covering only the station; the key built next points at it.
        PointOfInterestHelper.register(id, 1, 1, station);
        var key = class_5321.method_29179(class_7924.field_41212, id);
        // Both predicates match only entries with that point-of-interest key, so the profession
        // accepts nothing but its own station.
        return class_2378.method_10230(class_7923.field_41195, id, new class_3852(name, entry -> entry.method_40225(key), entry -> entry.method_40225(key), ImmutableSet.of(), ImmutableSet.of(), sound));
    }

    private static class_3853.class_1652 buy(class_1792 item, int count) {
        // Asks count of the given item and gives one class_1802.field_8687, with fixed arguments
        // 16, 2 and 0.05F; sell mirrors it, putting class_1802.field_8687 on the asking side at
        // price.
        return (entity, random) -> new class_1914(new class_9306(item, count), new class_1799(class_1802.field_8687), 16, 2, 0.05F);
    }

    private static class_3853.class_1652 sell(class_1792 item, int count, int price, int uses) {
        return (entity, random) -> new class_1914(new class_9306(class_1802.field_8687, price), new class_1799(item, count), uses, 5, 0.05F);
    }

    private static class_3853.class_1652 potion(class_6880<class_1842> type, int price) {
        return (entity, random) -> {
            var stack = new class_1799(class_1802.field_8574);
            // The only difference between these potion stacks is this component, which wraps the
            // given type.
            stack.method_57379(class_9334.field_49651, new class_1844(type));
            return new class_1914(new class_9306(class_1802.field_8687, price), stack, 8, 5, 0.05F);
        };
    }
}
