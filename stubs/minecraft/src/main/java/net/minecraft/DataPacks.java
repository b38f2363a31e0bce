// Stand-in part of Minecraft: reads the data packs on the class path (structures, structure sets, tags, recipes).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BiConsumer;

public final class DataPacks {
	/** The registries that entry codecs resolve ids against while packs load. */
	static class_5455 registries;

	private DataPacks() {
	}

	/** An entry of a registry, written as its id. */
	public static <T> Codec<class_6880<T>> entryCodec(class_5321<class_2378<T>> key) {
		return Codec.STRING.comapFlatMap(id -> {
			class_2960 parsed = class_2960.method_12829(id);
			var entry = parsed == null ? java.util.Optional.<class_6880<T>>empty() : registries.<T>get(key).getEntry(parsed);
			return entry.<DataResult<class_6880<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown " + key.method_29177() + " entry: " + id));
		}, e -> e.getKey().orElseThrow().method_29177().toString());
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
				try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					found.put(class_2960.method_60655(parts[0], name), JsonParser.parseReader(reader));
				} catch (IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
			}
		});
		return found;
	}

	/** Every resource under root in the class path's folders and jars: its path relative to the class path entry, and its URL. */
	public static void visit(String root, BiConsumer<String, URL> visitor) {
		try {
			Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources(root);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("jar")) {
					var jar = ((JarURLConnection) url.openConnection()).getJarFile();
					String base = url.toString().substring(0, url.toString().indexOf("!/") + 2);
					List<String> names = new ArrayList<>();
					jar.stream().filter(e -> !e.isDirectory() && e.getName().startsWith(root + "/")).forEach(e -> names.add(e.getName()));
					for (String name : names) visitor.accept(name.substring(root.length() + 1), new URL(base + name));
				} else {
					Path dir = Path.of(url.toURI());
					try (var files = Files.walk(dir)) {
						for (Path file : files.filter(Files::isRegularFile).toList())
							visitor.accept(dir.relativize(file).toString().replace('\\', '/'), file.toUri().toURL());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + root + " resources", e);
		}
	}

	/** Reads a registry's entries from data/<ns>/<folder>/ with the codec, into the registry. */
	public static <T> void load(class_2378<T> registry, String folder, Codec<T> codec) {
		read(folder).forEach((id, json) -> class_2378.method_10230(registry, id,
				codec.parse(JsonOps.INSTANCE, json).mapError(m -> "Cannot read " + folder + " " + id + ": " + m).getOrThrow()));
	}

	public static void setRegistries(class_5455 manager) { registries = manager; }
}
