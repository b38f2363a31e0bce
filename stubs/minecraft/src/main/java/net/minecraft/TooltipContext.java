// Stand-in for Minecraft's Item.TooltipContext and TooltipType.
package net.minecraft;

public record TooltipContext(class_7225.class_7874 registries) {
	/** Stand-in for Minecraft's TooltipType. */
	public enum Type { BASIC, ADVANCED }
}
