// Stand-in for Minecraft's TradeOffers: the trade factories of each profession and level.
package net.minecraft;

import java.util.*;

public final class class_3853 {
	public static final Map<class_3852, Map<Integer, List<class_1652>>> PROFESSION_TO_LEVELED_TRADE = new HashMap<>();

	static {
		add(class_3852.field_17056, 1, (e, r) -> new class_1914(new class_9306(class_1802.field_8861, 20), new class_1799(class_1802.field_8687), 16, 2, .05F));
		add(class_3852.field_17056, 1, (e, r) -> new class_1914(new class_9306(class_1802.field_8687, 1), new class_1799(class_1802.field_8229, 6), 16, 1, .05F));
		add(class_3852.field_17056, 2, (e, r) -> new class_1914(new class_9306(class_1802.field_8687, 1), new class_1799(class_1802.field_8229, 4), 12, 5, .05F));
		add(class_3852.field_17057, 1, (e, r) -> new class_1914(new class_9306(class_1802.field_8407, 24), new class_1799(class_1802.field_8687), 16, 2, .05F));
		add(class_3852.field_17059, 1, (e, r) -> new class_1914(new class_9306(class_1802.field_8687, 3), new class_1799(class_1802.field_8175), 12, 1, .05F));
	}

	private class_3853() {
	}

	public static void add(class_3852 profession, int level, class_1652 factory) { factories(profession, level).add(factory); }
	public static List<class_1652> factories(class_3852 profession, int level) {
		return PROFESSION_TO_LEVELED_TRADE.computeIfAbsent(profession, p -> new HashMap<>()).computeIfAbsent(level, l -> new ArrayList<>());
	}

	public interface class_1652 {
		class_1914 create(class_1297 entity, class_5819 random);
	}
}
