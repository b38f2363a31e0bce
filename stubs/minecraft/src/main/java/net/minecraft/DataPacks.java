// Stand-in part of Minecraft: reads the data packs on the class path.
package net.minecraft;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public final class DataPacks {
	/** Registries that entry codecs resolve ids in. */
	static class_5455 registries;

	public static <T> Codec<class_6880<T>> entryCodec(class_5321<class_2378<T>> key) {
		return Codec.STRING.comapFlatMap(id -> {
			class_2960 parsed = class_2960.method_12829(id);
			var entry = parsed == null ? Optional.<class_6880<T>>empty() : registries.<T>get(key).getEntry(parsed);
			return entry.<DataResult<class_6880<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown " + key.method_29177() + " entry: " + id));
		}, e -> e.getKey().orElseThrow().method_29177().toString());
	}

	/** A static registry's value, written as its id. */
	public static <T> Codec<T> idCodec(class_2378<T> registry, String what) {
		return Codec.STRING.comapFlatMap(id -> { T v = registry.method_10223(class_2960.of(id)); return v == null ? DataResult.error(() -> "Unknown " + what + " " + id) : DataResult.success(v); },
				v -> registry.method_10221(v).toString());
	}

	/** A list of entries: "#tag", a single id or a list of ids. */
	public static <T> Codec<class_6885<T>> entryListCodec(class_5321<class_2378<T>> key) {
		Codec<List<class_6880<T>>> ids = entryCodec(key).listOf();
		return Codec.of((ops, list) -> ids.encodeStart(ops, list.method_40239().toList()), (ops, in) -> {
			String s = ops.getStringValue(in).result().orElse(null);
			if (s == null) return ids.parse(ops, in).map(class_6885::method_40242);
			if (!s.startsWith("#")) return entryCodec(key).parse(ops, in).map(e -> class_6885.method_40242(List.of(e)));
			return registries.<T>get(key).getTag(class_2960.of(s.substring(1))).<DataResult<class_6885<T>>>map(DataResult::success)
					.orElseGet(() -> DataResult.error(() -> "Unknown tag " + s));
		});
	}

	/** Every data/<ns>/<folder>/**.json on the class path, by id. */
	public static Map<class_2960, JsonElement> read(String folder) {
		Map<class_2960, JsonElement> found = new TreeMap<>();
		visit("data", (path, url) -> {
			String[] parts = path.split("/", 2);
			if (parts.length == 2 && parts[1].startsWith(folder + "/") && parts[1].endsWith(".json")) {
				String name = parts[1].substring(folder.length() + 1, parts[1].length() - 5);
				try (var reader = new InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
					// A later class-path copy of the same id replaces the earlier one, whereas
					// Minecraft merges tag files from every pack.
					found.put(class_2960.method_60655(parts[0], name), JsonParser.parseReader(reader));
				} catch (IOException e) { throw new UncheckedIOException(e); }
			}
		});
		return found;
	}

	/** Every resource under root on the class path: relative path and URL. */
	public static void visit(String root, java.util.function.BiConsumer<String, URL> visitor) {
		try {
			Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources(root);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("jar")) {
					String base = url.toString().substring(0, url.toString().indexOf("!/") + 2);
					for (var e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries()))
						if (!e.isDirectory() && e.getName().startsWith(root + "/")) visitor.accept(e.getName().substring(root.length() + 1), new URL(base + e.getName()));
				} else {
					Path dir = Path.of(url.toURI());
					try (var files = Files.walk(dir)) {
						for (Path file : files.filter(Files::isRegularFile).toList())
							visitor.accept(dir.relativize(file).toString().replace('\\', '/'), file.toUri().toURL());
					}
				}
			}
		} catch (Exception e) { throw new IllegalStateException("Cannot read " + root + " resources", e); }
	}

	/** Reads a registry from data/<ns>/worldgen/<folder>/, then adds it. */
	public static <T> void load(class_5321<class_2378<T>> key, String folder, Codec<T> codec) {
		class_2378<T> registry = new class_2378<>(key);
		read("worldgen/" + folder).forEach((id, json) -> class_2378.method_10230(registry, id,
				codec.parse(JsonOps.INSTANCE, json).mapError(m -> "Cannot read worldgen/" + folder + " " + id + ": " + m).getOrThrow()));
		add(registry, folder);
	}

	/** Adds the registry, with its tags from data/<ns>/tags/worldgen/<folder>/. */
	public static <T> void add(class_2378<T> registry, String folder) {
		registries.add(registry);
		read("tags/worldgen/" + folder).forEach((tag, json) -> {
			List<class_6880<T>> entries = new ArrayList<>();
			// Unknown ids are dropped and the tag is kept, while Minecraft rejects a tag that
			// names a missing required entry.
			json.getAsJsonObject().getAsJsonArray("values").forEach(v -> registry.getEntry(class_2960.of(v.getAsString())).ifPresent(entries::add));
			registry.setTag(tag, entries);
		});
	}

	public static void setRegistries(class_5455 manager) { registries = manager; }
}
