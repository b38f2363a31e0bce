// Stand-in for Minecraft's HeldItemRenderer.
package net.minecraft;

public final class HeldItemRenderer {}
