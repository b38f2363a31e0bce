// Stand-in for Minecraft's Goal: one behaviour a mob runs each tick.
package net.minecraft;

public abstract class Goal {
	public void tick() {
	}
}
