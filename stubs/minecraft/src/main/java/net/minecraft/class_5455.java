// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.*;

public class class_5455 implements class_7225.class_7874 {
	private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

	public class_5455() {
		for (var field : class_7923.class.getFields())
			try {
				if (field.get(null) instanceof class_2378<?> r) add(r);
			} catch (IllegalAccessException e) { throw new IllegalStateException(e); }
	}

	public void add(class_2378<?> registry) { registries.put(registry.getKey(), registry); }

	@SuppressWarnings("unchecked")
	public <T> class_2378<T> get(class_5321<? extends class_2378<? extends T>> key) {
		class_2378<?> r = registries.get(key);
		if (r == null) throw new IllegalStateException("Missing registry: " + key.method_29177());
		return (class_2378<T>) r;
	}

	@Override public <T> class_7225<T> method_46762(class_5321<? extends class_2378<? extends T>> registry) { return get(registry); }
}
