// Stand-in for Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.*;

public class ItemCooldownManager {
	private final Map<class_1792, Integer> ends = new HashMap<>();
	private int tick;

	public boolean method_7904(class_1792 item) { return ends.getOrDefault(item, 0) > tick; }
	public void method_7906(class_1792 item, int duration) { ends.put(item, tick + duration); }
	/**
	 * Expired cooldowns stay in the map here, where Minecraft's update removes them.
	 */
	public void update() { tick++; }
}
