// Stand-in for DataFixerUpper's DynamicOps: builds and reads one format (JSON, NBT, ...).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T empty();
	T createString(String v);
	T createNumeric(Number v);
	default T createInt(int v) { return createNumeric(v); }
	default T createLong(long v) { return createNumeric(v); }
	default T createFloat(float v) { return createNumeric(v); }
	default T createDouble(double v) { return createNumeric(v); }
	default T createByte(byte v) { return createNumeric(v); }
	default T createShort(short v) { return createNumeric(v); }
	default T createBoolean(boolean v) { return createByte((byte) (v ? 1 : 0)); }
	T createList(Stream<T> v);
	/** Should keep the map's order. */
	T createMap(Map<String, T> v);
	DataResult<String> getStringValue(T in);
	DataResult<Number> getNumberValue(T in);
	default DataResult<Boolean> getBooleanValue(T in) { return getNumberValue(in).map(n -> n.intValue() != 0); }
	DataResult<Stream<T>> getStream(T in);
	/**
	 * Maps are keyed by String here, unlike DataFixerUpper, whose createMap takes T keys and whose
	 * getMap gives a MapLike.
	 */
	DataResult<Map<String, T>> getMap(T in);
}
