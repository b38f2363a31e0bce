// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends class_2520 {
	private final ArrayList<class_2520> items = new ArrayList<>();

	public byte getType() { return LIST; }
	public String asString() { return toString(); }
	public byte elementType() { return items.isEmpty() ? 0 : items.getFirst().getType(); }
	public class_2520 copy() { class_2499 c = new class_2499(); items.forEach(i -> c.items.add(i.copy())); return c; }

	public int size() { return items.size(); }
	public boolean isEmpty() { return items.isEmpty(); }
	/**
	 * Accepts any element type; Minecraft's list rejects an element whose type differs from those
	 * it already holds.
	 */
	public boolean add(class_2520 e) { return items.add(e); }
	public class_2520 get(int i) { return items.get(i); }
	public class_2487 method_10602(int i) { return i < items.size() && items.get(i) instanceof class_2487 c ? c : new class_2487(); }
	public java.util.List<class_2520> elements() { return items; }
	@Override public boolean equals(Object o) { return o instanceof class_2499 l && l.items.equals(items); }
	@Override public int hashCode() { return items.hashCode(); }
	@Override public String toString() { return "[" + String.join(",", items.stream().map(String::valueOf).toList()) + "]"; }
}
