// Stand-in for Minecraft's NbtOps.
package net.minecraft;

import com.mojang.serialization.*;

import java.util.*;
import java.util.stream.Stream;

import static net.minecraft.class_2520.*;

public final class class_2509 implements DynamicOps<class_2520> {
	public static final class_2509 field_11560 = new class_2509();

	private class_2509() {}

	/**
	 * Gives an empty compound, whereas Minecraft's ops give the end tag.
	 */
	@Override public class_2520 empty() { return new class_2487(); }
	@Override public class_2520 createString(String value) { return of(value); }
	@Override public class_2520 createNumeric(Number value) { return new Value(DOUBLE, value.doubleValue()); }
	@Override public class_2520 createInt(int value) { return of(value); }
	@Override public class_2520 createFloat(float value) { return new Value(FLOAT, value); }
	@Override public class_2520 createByte(byte value) { return new Value(BYTE, value); }

	@Override public class_2520 createList(Stream<class_2520> values) { class_2499 list = new class_2499(); values.forEach(list::add); return list; }

	@Override public class_2520 createMap(Map<String, class_2520> values) { class_2487 tag = new class_2487(); values.forEach(tag::method_10566); return tag; }

	@Override public DataResult<String> getStringValue(class_2520 input) {
		return input instanceof Value v && v.type == STRING ? DataResult.success((String) v.value) : DataResult.error(() -> "Not a string: " + input);
	}

	@Override public DataResult<Number> getNumberValue(class_2520 input) {
		return input instanceof Value v && v.value instanceof Number n ? DataResult.success(n) : DataResult.error(() -> "Not a number: " + input);
	}

	@Override public DataResult<Stream<class_2520>> getStream(class_2520 input) {
		// Only lists give a stream here; Minecraft's ops also stream the elements of byte, int and
		// long arrays.
		return input instanceof class_2499 list ? DataResult.success(list.elements().stream()) : DataResult.error(() -> "Not a list: " + input);
	}

	@Override public DataResult<Map<String, class_2520>> getMap(class_2520 input) {
		if (!(input instanceof class_2487 tag)) return DataResult.error(() -> "Not a map: " + input);
		Map<String, class_2520> map = new LinkedHashMap<>();
		tag.method_10541().forEach(k -> map.put(k, tag.method_10580(k)));
		return DataResult.success(map);
	}
}
