// Stand-in for Minecraft's TrackedData.
package net.minecraft;

public final class class_2940<T> {
	final int id;
	final TrackedDataHandler<T> handler;

	class_2940(int id, TrackedDataHandler<T> handler) { this.id = id; this.handler = handler; }
}
