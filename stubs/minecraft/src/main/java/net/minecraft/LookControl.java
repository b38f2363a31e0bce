// Stand-in for Minecraft's LookControl.
package net.minecraft;

public class LookControl {
	private final class_1308 mob;
	private class_1297 target;

	public LookControl(class_1308 mob) { this.mob = mob; }

	/**
	 * The speeds are ignored, and the tick snaps the yaw at once instead of turning gradually.
	 */
	public void method_6226(class_1297 entity, float yawSpeed, float pitchSpeed) { target = entity; }

	public void tick() {
		if (target == null) return;
		double dx = target.method_23317() - mob.method_23317(), dz = target.method_23321() - mob.method_23321();
		mob.setYaw((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
		target = null;
	}
}
