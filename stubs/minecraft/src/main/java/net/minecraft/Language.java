// Stand-in part of Minecraft: the en_us language files.
package net.minecraft;

import java.util.*;

public final class Language {
	private static Map<String, String> strings;

	private static synchronized Map<String, String> strings() {
		if (strings != null) return strings;
		// Only these few vanilla keys are built in, unlike Minecraft's full en_us file; keys from
		// lang files found on the class path overwrite them.
		strings = new HashMap<>(Map.of(
				"commands.locate.structure.success", "The nearest %s is at %s (%s blocks away)",
				"commands.locate.structure.not_found", "Could not find a structure of type \"%s\" nearby",
				"entity.minecraft.villager", "Villager", "entity.minecraft.zombie", "Zombie", "entity.minecraft.player", "Player",
				"entity.minecraft.villager.farmer", "Farmer", "entity.minecraft.villager.fisherman", "Fisherman",
				"entity.minecraft.villager.leatherworker", "Leatherworker", "entity.minecraft.villager.none", "Villager"));
		try {
			for (String ns : namespaces()) {
				Enumeration<java.net.URL> urls = Thread.currentThread().getContextClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
				while (urls.hasMoreElements())
					try (var reader = new java.io.InputStreamReader(urls.nextElement().openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
						com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
					}
			}
		} catch (Exception e) { throw new IllegalStateException("Cannot read language files", e); }
		return strings;
	}

	private static Set<String> namespaces() {
		Set<String> ids = new TreeSet<>(List.of("minecraft"));
		net.fabricmc.loader.api.FabricLoader.getInstance().getAllMods().forEach(m -> ids.add(m.getMetadata().getId()));
		return ids;
	}

	public static boolean has(String key) { return strings().containsKey(key); }

	public static String translate(String key, Object... args) {
		String format = strings().getOrDefault(key, key);
		Object[] resolved = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
		try { return String.format(format, resolved); } catch (Exception e) { return format; }
	}
}
