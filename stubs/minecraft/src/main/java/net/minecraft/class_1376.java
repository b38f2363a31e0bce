// Stand-in for Minecraft's LookAroundGoal.
package net.minecraft;

public class class_1376 extends Goal {
	private final class_1308 mob;

	public class_1376(class_1308 mob) { this.mob = mob; }

	/**
	 * Sets the yaw at once with 1-in-60 odds, while Minecraft's goal turns the head over many
	 * ticks.
	 */
	@Override public void tick() { if (mob.method_5968() == null && mob.method_59922().method_43048(60) == 0) mob.setYaw(mob.method_59922().method_43057() * 360); }
}
