// Stand-in for Minecraft's RegistryWrapper and its WrapperLookup.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225<T> {
	java.util.stream.Stream<class_6880<T>> method_42017();

	class_6880<T> method_46747(class_5321<T> key);

	interface class_7874 {
		<T> class_7225<T> method_46762(class_5321<? extends class_2378<? extends T>> registry);

		/**
		 * Returns the ops unchanged, unlike Minecraft, which wraps them in registry-aware ops
		 * bound to this lookup.
		 */
		default <V> DynamicOps<V> method_57093(DynamicOps<V> ops) { return ops; }
	}
}
