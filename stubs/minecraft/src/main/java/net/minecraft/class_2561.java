// Stand-in for Minecraft's Text: literal or translatable text, resolved with the en_us language files.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface class_2561 extends com.mojang.brigadier.Message {
	String getString();

	static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }
	static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
	static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

	final class class_2562 {
		private class_2562() {
		}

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
					for (Object a : t.args) with.add(a instanceof class_2561 x ? toJson(x) : new com.google.gson.JsonPrimitive(String.valueOf(a)));
					o.add("with", with);
				}
			}
			if (!t.siblings.isEmpty()) { JsonArray extra = new JsonArray(); t.siblings.forEach(s -> extra.add(toJson(s))); o.add("extra", extra); }
			return o;
		}

		private static class_5250 fromJson(JsonElement e) {
			if (e.isJsonPrimitive()) return method_43470(e.getAsString());
			JsonObject o = e.getAsJsonObject();
			class_5250 t;
			if (o.has("translate")) {
				JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
				Object[] args = new Object[with.size()];
				for (int i = 0; i < args.length; i++) args[i] = fromJson(with.get(i));
				t = method_43469(o.get("translate").getAsString(), args);
			} else t = method_43470(o.has("text") ? o.get("text").getAsString() : "");
			if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> t.method_10852(fromJson(x)));
			return t;
		}
	}
}
