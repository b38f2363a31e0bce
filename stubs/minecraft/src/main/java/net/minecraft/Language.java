// Stand-in part of Minecraft: the en_us language, read from every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Language {
	private static Map<String, String> strings;

	private Language() {
	}

	private static synchronized Map<String, String> strings() {
		if (strings != null) return strings;
		strings = new HashMap<>(Map.of(
				"commands.locate.structure.success", "The nearest %s is at %s (%s blocks away)",
				"commands.locate.structure.not_found", "Could not find a structure of type \"%s\" nearby",
				"entity.minecraft.villager", "Villager", "entity.minecraft.zombie", "Zombie", "entity.minecraft.player", "Player",
				"entity.minecraft.villager.farmer", "Farmer", "entity.minecraft.villager.fisherman", "Fisherman",
				"entity.minecraft.villager.leatherworker", "Leatherworker", "entity.minecraft.villager.none", "Villager"));
		try {
			for (String ns : namespaces()) {
				Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
				while (urls.hasMoreElements())
					try (var reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
						JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
					}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read language files", e);
		}
		return strings;
	}

	private static java.util.Set<String> namespaces() {
		java.util.Set<String> ids = new java.util.TreeSet<>(java.util.List.of("minecraft"));
		net.fabricmc.loader.api.FabricLoader.getInstance().getAllMods().forEach(m -> ids.add(m.getMetadata().getId()));
		return ids;
	}

	public static boolean has(String key) { return strings().containsKey(key); }

	public static String translate(String key, Object... args) {
		String format = strings().getOrDefault(key, key);
		Object[] resolved = new Object[args.length];
		for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
		try {
			return String.format(format, resolved);
		} catch (Exception e) {
			return format;
		}
	}
}
