// Stand-in for Minecraft's LookAtEntityGoal.
package net.minecraft;

public class class_1361 extends Goal {
	private final class_1308 mob;
	private final Class<? extends class_1309> target;
	private final float range;

	public class_1361(class_1308 mob, Class<? extends class_1309> target, float range) { this.mob = mob; this.target = target; this.range = range; }

	/**
	 * Looks every tick at the nearest match, unlike Minecraft's goal, which starts only by chance.
	 */
	@Override public void tick() {
		if (mob.method_5968() != null) return;
		mob.method_37908().method_8390(target, mob.method_5829().method_1014(range), e -> e != mob).stream()
				.min(java.util.Comparator.comparingDouble(mob::method_5858)).ifPresent(e -> mob.method_5988().method_6226(e, 10, 10));
	}
}
