// Stand-in for Minecraft's TrackedDataHandler.
package net.minecraft;

public record TrackedDataHandler<T>(Class<T> type) {}
