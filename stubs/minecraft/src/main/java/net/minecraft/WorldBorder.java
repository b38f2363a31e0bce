// Stand-in for Minecraft's WorldBorder.
package net.minecraft;

public class WorldBorder {
	private double size = 59_999_968;

	/**
	 * The centre is fixed at 0,0 here, while Minecraft's border can be moved.
	 */
	public boolean method_11952(class_2338 pos) { return Math.abs(pos.method_10263() + .5) < size / 2 && Math.abs(pos.method_10260() + .5) < size / 2; }
	public void setSize(double size) { this.size = size; }
}
