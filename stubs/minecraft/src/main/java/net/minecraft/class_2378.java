// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_2378<T> implements class_7225<T>, Iterable<T> {
	private final class_5321<class_2378<T>> key;
	private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();
	private final Map<class_2960, List<class_6880<T>>> tags = new HashMap<>();

	public class_2378(class_5321<class_2378<T>> key) { this.key = key; }

	/**
	 * Registration works at any time because this stub never freezes; Minecraft's registries
	 * reject additions once frozen.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.method_29177());
		class_6880<V> entry = new class_6880<>(value, class_5321.method_29179(registry.key, id));
		registry.byId.put(id, entry);
		registry.byValue.put(value, entry);
		return value;
	}

	public class_5321<class_2378<T>> getKey() { return key; }
	public class_2960 method_10221(T value) { class_6880<T> e = byValue.get(value); return e == null ? null : e.getKey().get().method_29177(); }
	public T method_10223(class_2960 id) { class_6880<T> e = byId.get(id); return e == null ? null : e.comp_349(); }
	public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
	public Optional<class_6880<T>> getEntry(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
	public class_6880<T> getEntry(T value) { return byValue.getOrDefault(value, class_6880.of(value)); }
	public Stream<T> stream() { return byId.values().stream().map(class_6880::comp_349); }
	@Override public Iterator<T> iterator() { return stream().iterator(); }
	@Override public Stream<class_6880<T>> method_42017() { return new ArrayList<>(byId.values()).stream(); }
	@Override public class_6880<T> method_46747(class_5321<T> key) {
		class_6880<T> e = byId.get(key.method_29177());
		if (e == null) throw new IllegalStateException("Missing key in " + this.key.method_29177() + ": " + key.method_29177());
		return e;
	}

	public void setTag(class_2960 tag, List<class_6880<T>> entries) { tags.put(tag, List.copyOf(entries)); }
	public Optional<class_6885<T>> getTag(class_2960 tag) { return Optional.ofNullable(tags.get(tag)).map(class_6885::method_40242); }
	public boolean isIn(class_6880<T> entry, class_2960 tag) { return tags.getOrDefault(tag, List.of()).stream().anyMatch(e -> e.comp_349() == entry.comp_349()); }
}
