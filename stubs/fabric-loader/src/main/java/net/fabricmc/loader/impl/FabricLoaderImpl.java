// Stand-in for Fabric Loader: finds the mods on the class path and creates their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
	public final List<ModEntry> mods = new ArrayList<>();
	private final Map<String, Object> instances = new ConcurrentHashMap<>();
	private volatile ClassLoader gameLoader = FabricLoaderImpl.class.getClassLoader();

	private FabricLoaderImpl() {
		// Mods come only from class path entries that hold a fabric.mod.json. Fabric Loader also
		// finds mods in a mods folder and adds built-in mods, such as minecraft and java.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (entry.isEmpty()) continue;
			Path path = Path.of(entry).toAbsolutePath().normalize();
			try {
				JsonObject json = readModJson(path);
				if (json != null) mods.add(new ModEntry(path, json));
			} catch (IOException | RuntimeException e) {
				throw new IllegalStateException("Cannot read fabric.mod.json of " + path, e);
			}
		}
		// Dependencies first, so that a mod's entrypoints run after those of the mods it depends on.
		List<ModEntry> ordered = new ArrayList<>();
		// In this stub, a dependency on a mod that is not found counts as met, and version ranges
		// are ignored. Fabric Loader instead rejects unmet dependencies.
		while (ordered.size() < mods.size())
			for (ModEntry mod : mods)
				if (!ordered.contains(mod) && mod.depends.stream().allMatch(d -> ordered.stream().anyMatch(o -> o.getId().equals(d)) || mods.stream().noneMatch(o -> o.getId().equals(d)))) {
					ordered.add(mod);
					break;
				}
		mods.clear();
		mods.addAll(ordered);
	}

	private static JsonObject readModJson(Path path) throws IOException {
		if (Files.isDirectory(path)) {
			Path file = path.resolve("fabric.mod.json");
			if (!Files.isRegularFile(file)) return null;
			try (Reader r = Files.newBufferedReader(file)) {
				return JsonParser.parseReader(r).getAsJsonObject();
			}
		}
		if (!Files.isRegularFile(path)) return null;
		try (ZipFile zip = new ZipFile(path.toFile())) {
			ZipEntry e = zip.getEntry("fabric.mod.json");
			if (e == null) return null;
			try (Reader r = new InputStreamReader(zip.getInputStream(e), StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(r).getAsJsonObject();
			}
		}
	}

	public void setGameLoader(ClassLoader loader) {
		gameLoader = loader;
	}

	public Path getConfigDir() {
		return getGameDir().resolve("config");
	}

	public Path getGameDir() {
		return Path.of("").toAbsolutePath();
	}

	public boolean isDevelopmentEnvironment() {
		return Boolean.getBoolean("fabric.development");
	}

	public Optional<ModContainer> getModContainer(String id) {
		return mods.stream().filter(m -> m.getId().equals(id)).findFirst().map(m -> m);
	}

	public Collection<ModContainer> getAllMods() {
		return List.copyOf(mods);
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (ModEntry mod : mods)
			for (String name : mod.entrypoints.getOrDefault(key, List.of()))
				out.add(type.cast(instance(name)));
		return out;
	}

	/**
	 * Only a class name with a no-argument constructor works here. Fabric Loader also accepts
	 * Class::member references and entries that name a language adapter.
	 */
	private Object instance(String name) {
		Object o = instances.get(name);
		if (o != null) return o;
		try {
			o = Class.forName(name, true, gameLoader).getDeclaredConstructor().newInstance();
			Object old = instances.putIfAbsent(name, o);
			return old != null ? old : o;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + name, e);
		}
	}
}
