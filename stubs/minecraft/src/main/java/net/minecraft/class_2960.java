// Stand-in for Minecraft's Identifier.
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
	private final String namespace, path;

	private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }

	public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
	public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
	public static class_2960 of(String id) { class_2960 parsed = method_12829(id); if (parsed == null) throw new IllegalArgumentException("Invalid id: " + id); return parsed; }

	/** Parses "ns:path" or "path"; null if invalid. */
	public static class_2960 method_12829(String id) {
		if (id == null) return null;
		int colon = id.indexOf(':');
		String ns = colon < 0 ? "minecraft" : id.substring(0, colon), path = colon < 0 ? id : id.substring(colon + 1);
		// Rejects an empty namespace or path; Minecraft reads ":path" with the default namespace
		// and allows an empty path.
		if (ns.isEmpty() || path.isEmpty() || !ns.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) return null;
		return new class_2960(ns, path);
	}

	public String method_12836() { return namespace; }
	public String method_12832() { return path; }
	public String toTranslationKey(String prefix) { return prefix + "." + namespace + "." + path.replace('/', '.'); }
	@Override public String toString() { return namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	/**
	 * Compares whole strings; Minecraft compares paths first, then namespaces.
	 */
	@Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
