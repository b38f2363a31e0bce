// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.Map;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	public JsonElement empty() { return JsonNull.INSTANCE; }

	public JsonElement createString(String v) { return new JsonPrimitive(v); }

	/**
	 * Booleans arrive here as 1 or 0, and JSON true or false cannot be read, unlike
	 * DataFixerUpper's JsonOps, which writes and reads booleans.
	 */
	public JsonElement createNumeric(Number v) { return new JsonPrimitive(v); }

	public JsonElement createList(Stream<JsonElement> v) {
		JsonArray a = new JsonArray();
		v.forEach(a::add);
		return a;
	}

	public JsonElement createMap(Map<String, JsonElement> v) {
		JsonObject o = new JsonObject();
		v.forEach(o::add);
		return o;
	}

	public DataResult<String> getStringValue(JsonElement in) { return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in); }

	public DataResult<Number> getNumberValue(JsonElement in) { return in instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + in); }

	public DataResult<Stream<JsonElement>> getStream(JsonElement in) { return in instanceof JsonArray a ? DataResult.success(a.asList().stream()) : DataResult.error(() -> "Not a list: " + in); }

	public DataResult<Map<String, JsonElement>> getMap(JsonElement in) { return in instanceof JsonObject o ? DataResult.success(o.asMap()) : DataResult.error(() -> "Not a map: " + in); }
}
