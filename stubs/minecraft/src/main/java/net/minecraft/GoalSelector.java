// Stand-in for Minecraft's GoalSelector.
package net.minecraft;

import java.util.*;

public class GoalSelector {
	private record Entry(int priority, Goal goal) {}
	private final List<Entry> goals = new ArrayList<>();

	public void method_6277(int priority, Goal goal) { goals.add(new Entry(priority, goal)); goals.sort(Comparator.comparingInt(Entry::priority)); }
	/**
	 * Every added goal is ticked, unlike Minecraft, which ticks only goals that have started.
	 */
	public void tick() { goals.forEach(e -> e.goal().tick()); }
}
