// Stand-in for Minecraft's VoxelShape.
package net.minecraft;

public record VoxelShape(boolean full) {
	public static final VoxelShape FULL = new VoxelShape(true), EMPTY = new VoxelShape(false);

	public boolean method_1110() { return !full; }
}
