// Stand-in for Minecraft's BlockState.
package net.minecraft;

public final class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) { this.block = block; }

	public class_2248 getBlock() { return block; }
	public boolean method_27852(class_2248 other) { return block == other; }
	public boolean isAir() { return block.settings.air; }
	public boolean method_26212(class_1936 world, class_2338 pos) { return block.settings.solid; }
	/**
	 * Gives only a full cube or nothing, ignoring world and position; Minecraft returns each
	 * block's own shape.
	 */
	public VoxelShape method_26220(class_1936 world, class_2338 pos) { return block.settings.collidable ? VoxelShape.FULL : VoxelShape.EMPTY; }
	public FluidState method_26227() { return block.settings.liquid ? FluidState.WATER : FluidState.EMPTY; }
	public boolean blocksMovement() { return block.settings.collidable; }
	@Override public String toString() { return block.toString(); }
}
