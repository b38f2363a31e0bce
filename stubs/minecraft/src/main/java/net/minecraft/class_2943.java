// Stand-in for Minecraft's TrackedDataHandlerRegistry.
package net.minecraft;

public final class class_2943 {
	public static final TrackedDataHandler<Integer> field_13327 = new TrackedDataHandler<>(Integer.class);
	public static final TrackedDataHandler<Boolean> field_13323 = new TrackedDataHandler<>(Boolean.class);
}
