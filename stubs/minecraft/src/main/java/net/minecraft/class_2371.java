// Stand-in for Minecraft's DefaultedList.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> items;

	private class_2371(List<E> items) { this.items = items; }

	public static <E> class_2371<E> method_10213(int size, E defaultValue) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue))); }

	@Override public E get(int i) { return items.get(i); }
	/**
	 * Accepts null, unlike Minecraft, which rejects a null element.
	 */
	@Override public E set(int i, E e) { return items.set(i, e); }
	@Override public int size() { return items.size(); }
}
