// Stand-in for Minecraft's TrackedDataHandler: names the value type of a tracked entry.
package net.minecraft;

public record TrackedDataHandler<T>(Class<T> type) {
}
