// Stand-in for Minecraft's FluidState.
package net.minecraft;

public record FluidState(boolean water) {
	public static final FluidState WATER = new FluidState(true), EMPTY = new FluidState(false);

	public boolean method_15769() { return !water; }
}
