// Stand-in for Minecraft's Goal.
package net.minecraft;

public abstract class Goal {
	public void tick() {}
}
