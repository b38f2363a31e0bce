// Stand-in for Minecraft's Heightmap.
package net.minecraft;

public final class class_2902 {
	/** WORLD_SURFACE_WG, OCEAN_FLOOR_WG, MOTION_BLOCKING_NO_LEAVES. */
	public enum class_2903 {
		field_13194, field_13195, field_13203;

		public boolean counts(class_2680 state) {
			return switch (this) {
				case field_13194 -> !state.isAir();
				case field_13195 -> state.blocksMovement();
				// Leaves are not excluded here, unlike Minecraft's.
				case field_13203 -> state.blocksMovement() || !state.method_26227().method_15769();
			};
		}
	}
}
