// Stand-in for Minecraft's RegistryEntry.
package net.minecraft;

import java.util.Optional;

public final class class_6880<T> {
	private final T value;
	private final class_5321<T> key;

	public class_6880(T value, class_5321<T> key) { this.value = value; this.key = key; }

	public static <T> class_6880<T> of(T value) { return new class_6880<>(value, null); }
	public T comp_349() { return value; }
	public Optional<class_5321<T>> getKey() { return Optional.ofNullable(key); }
	public boolean method_40225(class_5321<T> other) { return other.equals(key); }
	@Override public String toString() { return key == null ? "Direct{" + value + "}" : key.method_29177().toString(); }
}
