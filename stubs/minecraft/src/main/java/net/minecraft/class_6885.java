// Stand-in for Minecraft's RegistryEntryList.
package net.minecraft;

import java.util.*;

public class class_6885<T> implements Iterable<class_6880<T>> {
	private final List<class_6880<T>> entries;

	private class_6885(List<class_6880<T>> entries) { this.entries = entries; }

	public static <T> class_6885<T> method_40242(List<? extends class_6880<T>> entries) { return new class_6885<>(List.copyOf(entries)); }
	public java.util.stream.Stream<class_6880<T>> method_40239() { return entries.stream(); }
	public boolean method_40241(class_6880<T> entry) { return entries.stream().anyMatch(e -> e == entry || e.comp_349() == entry.comp_349()); }
	public int size() { return entries.size(); }
	@Override public Iterator<class_6880<T>> iterator() { return entries.iterator(); }
}
