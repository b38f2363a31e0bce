// Stand-in for Minecraft's Text.
package net.minecraft;

import com.google.gson.*;

public interface class_2561 extends com.mojang.brigadier.Message {
	String getString();

	static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }
	static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
	static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

	final class class_2562 {
		/**
		 * The lookup argument is ignored here, and only text, translate, with and extra are
		 * written; style is dropped.
		 */
		public static String method_10867(class_2561 text, class_7225.class_7874 lookup) { return toJson(text).toString(); }

		public static class_5250 method_10877(String json, class_7225.class_7874 lookup) { return fromJson(JsonParser.parseString(json)); }

		private static JsonElement toJson(class_2561 text) {
			class_5250 t = (class_5250) text;
			JsonObject o = new JsonObject();
			if (t.key == null) o.addProperty("text", t.literal);
			else {
				o.addProperty("translate", t.key);
				if (t.args.length > 0) {
					JsonArray with = new JsonArray();
					for (Object a : t.args) with.add(a instanceof class_2561 x ? toJson(x) : new JsonPrimitive(String.valueOf(a)));
					o.add("with", with);
				}
			}
			if (!t.siblings.isEmpty()) { JsonArray extra = new JsonArray(); t.siblings.forEach(s -> extra.add(toJson(s))); o.add("extra", extra); }
			return o;
		}

		private static class_5250 fromJson(JsonElement e) {
			if (e.isJsonPrimitive()) return method_43470(e.getAsString());
			// A JSON array fails here, and style fields such as color or bold are ignored, unlike
			// Minecraft, which reads an array as its first text followed by the rest and keeps
			// style.
			JsonObject o = e.getAsJsonObject();
			class_5250 t = o.has("translate") ? method_43469(o.get("translate").getAsString(), (o.has("with") ? o.getAsJsonArray("with") : new JsonArray()).asList().stream().map(class_2562::fromJson).toArray())
					: method_43470(o.has("text") ? o.get("text").getAsString() : "");
			if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> t.method_10852(fromJson(x)));
			return t;
		}
	}
}
