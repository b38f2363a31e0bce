// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.*;

public class class_5250 implements class_2561 {
	final String literal, key;
	final Object[] args;
	final List<class_2561> siblings = new ArrayList<>();

	class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

	public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }
	public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
	public String key() { return key; }

	@Override public String getString() {
		StringBuilder b = new StringBuilder(key == null ? literal : Language.translate(key, args));
		siblings.forEach(s -> b.append(s.getString()));
		return b.toString();
	}
	@Override public String toString() { return getString(); }
	/**
	 * Equality compares only the rendered strings, so texts with different keys or siblings that
	 * print the same are equal, unlike Minecraft, which compares content, style and siblings.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_5250 t && t.getString().equals(getString()); }
	@Override public int hashCode() { return getString().hashCode(); }
}
