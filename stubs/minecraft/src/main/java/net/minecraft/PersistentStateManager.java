// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import java.nio.file.*;
import java.util.*;

public class PersistentStateManager {
	private final Map<String, class_18> states = new LinkedHashMap<>();
	private final Path dir;
	private final class_7225.class_7874 registries;

	public PersistentStateManager(Path dir, class_7225.class_7874 registries) { this.dir = dir; this.registries = registries; }

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
		class_18 state = states.get(id);
		if (state == null) {
			// State is kept as SNBT text in id.snbt, not in Minecraft's compressed id.dat.
			Path file = dir.resolve(id + ".snbt");
			try {
				state = Files.exists(file) ? type.deserializer().apply(class_2487.parse(Files.readString(file)).method_10562("data"), registries) : type.constructor().get();
			} catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
			states.put(id, state);
		}
		return (T) state;
	}

	public void save() throws java.io.IOException {
		// Every loaded state is written, dirty or not, while Minecraft saves only dirty ones.
		for (var e : states.entrySet()) {
			Files.createDirectories(dir);
			class_2487 root = new class_2487();
			root.method_10566("data", e.getValue().method_75(new class_2487(), registries));
			Files.writeString(dir.resolve(e.getKey() + ".snbt"), root + "\n");
			e.getValue().setDirty(false);
		}
	}
}
