// Stand-in for Minecraft's DataTracker.
package net.minecraft;

import java.util.*;

public class class_2945 {
	private static int nextId;
	private final Map<class_2940<?>, Object> values;

	private class_2945(Map<class_2940<?>, Object> values) { this.values = values; }

	/**
	 * Ignores the owner and numbers ids from one global counter; Minecraft counts ids per entity
	 * class.
	 */
	public static synchronized <T> class_2940<T> method_12791(Class<?> owner, TrackedDataHandler<T> handler) { return new class_2940<>(nextId++, handler); }

	private void check(class_2940<?> data) { if (!values.containsKey(data)) throw new IllegalArgumentException("Tracked data " + data.id + " was never added"); }
	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> data) { check(data); return (T) values.get(data); }
	public <T> void method_12778(class_2940<T> data, T value) { check(data); values.put(data, value); }

	public static class class_9222 {
		private final Map<class_2940<?>, Object> values = new HashMap<>();

		public class_9222(Object owner) {}

		public <T> class_9222 method_56912(class_2940<T> data, T value) {
			if (values.putIfAbsent(data, value) != null) throw new IllegalArgumentException("Duplicate tracked data " + data.id);
			return this;
		}

		public class_2945 build() { return new class_2945(values); }
	}
}
