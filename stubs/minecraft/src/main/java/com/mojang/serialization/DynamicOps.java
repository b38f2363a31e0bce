// Stand-in for DataFixerUpper's DynamicOps: builds and reads one serialized format (JSON, NBT, ...).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createString(String value);

    T createNumeric(Number value);

    default T createInt(int value) { return createNumeric(value); }

    default T createLong(long value) { return createNumeric(value); }

    default T createFloat(float value) { return createNumeric(value); }

    default T createDouble(double value) { return createNumeric(value); }

    default T createByte(byte value) { return createNumeric(value); }

    default T createShort(short value) { return createNumeric(value); }

    default T createBoolean(boolean value) { return createByte((byte) (value ? 1 : 0)); }

    T createList(Stream<T> values);

    /** Keys are field names; implementations should keep the map's iteration order where they can. */
    T createMap(Map<String, T> fields);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.doubleValue() != 0); }

    DataResult<Stream<T>> getStream(T input);

    DataResult<Map<String, T>> getMap(T input);
}
