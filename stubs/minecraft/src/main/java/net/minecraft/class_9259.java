// Stand-in for Minecraft's OptionalChunk.
package net.minecraft;

public record class_9259<T>(T value, String error) {
	public static <T> class_9259<T> of(T value) { return new class_9259<>(value, null); }
	public T method_57130(T other) { return value != null ? value : other; }
}
