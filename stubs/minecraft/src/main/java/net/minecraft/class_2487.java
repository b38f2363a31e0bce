// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 extends class_2520 {
	/**
	 * Keeps insertion order, so iteration and text output follow put order; Minecraft's compound
	 * uses a hash map with no such order.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public byte getType() { return COMPOUND; }
	public String asString() { return toString(); }

	public class_2487 method_10553() { class_2487 copy = new class_2487(); entries.forEach((k, v) -> copy.entries.put(k, v.copy())); return copy; }
	public class_2520 copy() { return method_10553(); }

	public Set<String> method_10541() { return entries.keySet(); }
	public boolean method_33133() { return entries.isEmpty(); }
	public int size() { return entries.size(); }
	public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
	public class_2520 method_10580(String key) { return entries.get(key); }
	public boolean method_10545(String key) { return entries.containsKey(key); }
	public void remove(String key) { entries.remove(key); }

	/** Type 99 accepts any number. */
	public boolean method_10573(String key, int type) {
		class_2520 e = entries.get(key);
		return e != null && (e.getType() == type || type == 99 && e.getType() >= BYTE && e.getType() <= DOUBLE);
	}

	public void method_10569(String key, int v) { entries.put(key, new Value(INT, v)); }
	public void method_10544(String key, long v) { entries.put(key, new Value(LONG, v)); }
	public void method_10582(String key, String v) { entries.put(key, new Value(STRING, v)); }
	public void method_10556(String key, boolean v) { entries.put(key, new Value(BYTE, (byte) (v ? 1 : 0))); }
	public void putByte(String key, byte v) { entries.put(key, new Value(BYTE, v)); }
	public void putFloat(String key, float v) { entries.put(key, new Value(FLOAT, v)); }
	public void method_25927(String key, UUID id) {
		long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
		entries.put(key, new IntArray(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
	}

	private Number number(String key) { return entries.get(key) instanceof Value v ? v.number() : 0; }
	public int method_10550(String key) { return number(key).intValue(); }
	public long method_10537(String key) { return number(key).longValue(); }
	public float getFloat(String key) { return number(key).floatValue(); }
	public boolean method_10577(String key) { return number(key).intValue() != 0; }
	public String method_10558(String key) { return entries.get(key) instanceof Value v && v.type == STRING ? (String) v.value : ""; }
	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
	public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.elementType() == type) ? l : new class_2499(); }
	public boolean method_25928(String key) { return entries.get(key) instanceof IntArray a && a.values.length == 4; }
	public UUID method_25926(String key) {
		// A non-array entry fails with a ClassCastException, and an array of another length fails
		// on index or drops its extra values; Minecraft throws IllegalArgumentException for a
		// non-array entry.
		int[] v = ((IntArray) entries.get(key)).values;
		return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
	}

	/** Copies in every entry of other, merging nested compounds. */
	public class_2487 copyFrom(class_2487 other) {
		other.entries.forEach((k, v) -> { if (v instanceof class_2487 c && entries.get(k) instanceof class_2487 mine) mine.copyFrom(c); else entries.put(k, v.copy()); });
		return this;
	}

	@Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
	@Override public int hashCode() { return entries.hashCode(); }
	@Override public String toString() {
		StringBuilder b = new StringBuilder("{");
		entries.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k.matches("[A-Za-z0-9._+-]+") ? k : quote(k)).append(':').append(v));
		return b.append('}').toString();
	}

	/** Parses SNBT text. */
	public static class_2487 parse(String snbt) { return (class_2487) new SnbtReader(snbt).compound(); }
}
