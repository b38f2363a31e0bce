// Stand-in for Minecraft's PersistentState.
package net.minecraft;

import java.util.function.*;

public abstract class class_18 {
	private boolean dirty;

	public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);
	public void method_80() { dirty = true; }
	public void setDirty(boolean dirty) { this.dirty = dirty; }

	public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, DataFixTypes type) {}

	/** Stand-in for Minecraft's DataFixTypes (no data fixing here). */
	public enum DataFixTypes { SAVED_DATA }
}
