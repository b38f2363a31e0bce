// Stand-in for Minecraft's TradeOffers.
package net.minecraft;

import java.util.*;

/**
 * Registers only five fixed trades across three professions, where Minecraft's table holds many
 * trades for each profession and level.
 */
public final class class_3853 {
	public static final Map<class_3852, Map<Integer, List<class_1652>>> PROFESSION_TO_LEVELED_TRADE = new HashMap<>();

	static {
		trade(class_3852.field_17056, 1, class_1802.field_8861, 20, class_1802.field_8687, 1, 16, 2);
		trade(class_3852.field_17056, 1, class_1802.field_8687, 1, class_1802.field_8229, 6, 16, 1);
		trade(class_3852.field_17056, 2, class_1802.field_8687, 1, class_1802.field_8229, 4, 12, 5);
		trade(class_3852.field_17057, 1, class_1802.field_8407, 24, class_1802.field_8687, 1, 16, 2);
		trade(class_3852.field_17059, 1, class_1802.field_8687, 3, class_1802.field_8175, 1, 12, 1);
	}

	private static void trade(class_3852 p, int level, class_1792 buy, int n, class_1792 sell, int m, int uses, int xp) {
		add(p, level, (e, r) -> new class_1914(new class_9306(buy, n), new class_1799(sell, m), uses, xp, .05F));
	}

	public static void add(class_3852 profession, int level, class_1652 factory) { factories(profession, level).add(factory); }
	public static List<class_1652> factories(class_3852 profession, int level) {
		return PROFESSION_TO_LEVELED_TRADE.computeIfAbsent(profession, p -> new HashMap<>()).computeIfAbsent(level, l -> new ArrayList<>());
	}

	public interface class_1652 {
		class_1914 create(class_1297 entity, class_5819 random);
	}
}
