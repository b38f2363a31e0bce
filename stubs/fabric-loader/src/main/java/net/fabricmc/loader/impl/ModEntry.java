// Stand-in for Fabric Loader: a mod found on the class path (its fabric.mod.json and origin).
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.*;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.ModOrigin;

public final class ModEntry implements ModContainer, ModMetadata, ModOrigin {
	public final Path path;
	public final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
	public final List<String> mixins, depends;
	private final String id, name;
	private final Version version;

	ModEntry(Path path, JsonObject json) {
		this.path = path;
		id = json.get("id").getAsString();
		name = json.has("name") ? json.get("name").getAsString() : id;
		// In this stub, a missing version gives "0". Fabric Loader rejects a fabric.mod.json
		// without a version and parses versions as comparable semantic versions.
		String v = json.has("version") ? json.get("version").getAsString() : "0";
		version = new Version() {
			public String getFriendlyString() { return v; }
			public String toString() { return v; }
		};
		if (json.has("entrypoints"))
			for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet())
				entrypoints.put(e.getKey(), strings(e.getValue().getAsJsonArray()));
		mixins = json.has("mixins") ? strings(json.getAsJsonArray("mixins")) : List.of();
		depends = json.has("depends") ? List.copyOf(json.getAsJsonObject("depends").keySet()) : List.of();
	}

	private static List<String> strings(JsonArray array) {
		List<String> out = new ArrayList<>();
		array.forEach(e -> out.add(e.getAsString()));
		return out;
	}

	public ModMetadata getMetadata() { return this; }
	public ModOrigin getOrigin() { return this; }
	public String getId() { return id; }
	public Version getVersion() { return version; }
	public String getName() { return name; }
	public List<Path> getPaths() { return List.of(path); }
}
