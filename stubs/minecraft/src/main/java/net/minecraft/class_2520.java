// Stand-in for Minecraft's NbtElement.
package net.minecraft;

import java.util.Arrays;

public abstract class class_2520 {
	public static final byte BYTE = 1, SHORT = 2, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, STRING = 8, LIST = 9, COMPOUND = 10, INT_ARRAY = 11;

	public abstract byte getType();
	public abstract class_2520 copy();
	public abstract String asString();

	/** A number or string tag. */
	public static final class Value extends class_2520 {
		public final byte type;
		public final Object value;

		public Value(byte type, Object value) { this.type = type; this.value = value; }

		public byte getType() { return type; }
		public class_2520 copy() { return this; }
		public Number number() { return value instanceof Number n ? n : 0; }
		public String asString() { return String.valueOf(value); }
		@Override public boolean equals(Object o) { return o instanceof Value v && v.type == type && v.value.equals(value); }
		@Override public int hashCode() { return value.hashCode(); }
		@Override public String toString() { return type == STRING ? quote((String) value) : value + switch (type) { case BYTE -> "b"; case SHORT -> "s"; case LONG -> "L"; case FLOAT -> "f"; case DOUBLE -> "d"; default -> ""; }; }
	}

	/** An int array tag, as UUIDs are stored. */
	public static final class IntArray extends class_2520 {
		public final int[] values;

		public IntArray(int[] values) { this.values = values; }

		public byte getType() { return INT_ARRAY; }
		public class_2520 copy() { return new IntArray(values.clone()); }
		public String asString() { return toString(); }
		@Override public boolean equals(Object o) { return o instanceof IntArray a && Arrays.equals(a.values, values); }
		@Override public int hashCode() { return Arrays.hashCode(values); }
		@Override public String toString() { return "[I;" + String.join(",", Arrays.stream(values).mapToObj(String::valueOf).toList()) + "]"; }
	}

	public static Value of(int v) { return new Value(INT, v); }
	public static Value of(long v) { return new Value(LONG, v); }
	public static Value of(String v) { return new Value(STRING, v); }

	/**
	 * Always uses double quotes with escapes; Minecraft picks single quotes for text that holds a
	 * double quote but no single one.
	 */
	static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
