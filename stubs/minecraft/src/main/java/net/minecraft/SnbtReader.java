// Stand-in part of Minecraft: reads SNBT text into NBT elements.
package net.minecraft;

import static net.minecraft.class_2520.*;

final class SnbtReader {
	private final String s;
	private int i;

	SnbtReader(String s) { this.s = s; }

	private char peek() { skip(); if (i >= s.length()) throw error("Unexpected end"); return s.charAt(i); }
	private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
	private void expect(char c) { if (peek() != c) throw error("Expected '" + c + "'"); i++; }
	private IllegalArgumentException error(String m) { return new IllegalArgumentException(m + " at position " + i + ": " + s); }

	class_2520 compound() { class_2520 e = value(); skip(); if (i != s.length()) throw error("Trailing data"); return e; }

	private class_2520 value() {
		char c = peek();
		if (c == '{') {
			i++;
			class_2487 tag = new class_2487();
			if (peek() == '}') { i++; return tag; }
			while (true) {
				String key = string();
				expect(':');
				tag.method_10566(key, value());
				if (peek() == ',') { i++; continue; }
				expect('}');
				return tag;
			}
		}
		if (c == '[') {
			i++;
			// Only "I;" typed arrays are read; Minecraft also reads "B;" and "L;".
			if (s.startsWith("I;", i)) {
				i += 2;
				java.util.List<Integer> ints = new java.util.ArrayList<>();
				while (peek() != ']') { ints.add(Integer.parseInt(string())); if (peek() == ',') i++; }
				i++;
				return new IntArray(ints.stream().mapToInt(Integer::intValue).toArray());
			}
			class_2499 list = new class_2499();
			while (peek() != ']') { list.add(value()); if (peek() == ',') i++; }
			i++;
			return list;
		}
		boolean quoted = c == '"' || c == '\'';
		String text = string();
		return quoted ? of(text) : literal(text);
	}

	private String string() {
		char c = peek();
		if (c == '"' || c == '\'') {
			i++;
			StringBuilder b = new StringBuilder();
			while (s.charAt(i) != c) { if (s.charAt(i) == '\\') i++; b.append(s.charAt(i++)); }
			i++;
			return b.toString();
		}
		int start = i;
		while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "._+-".indexOf(s.charAt(i)) >= 0)) i++;
		if (start == i) throw error("Expected a value");
		return s.substring(start, i);
	}

	private static class_2520 literal(String t) {
		if (t.equals("true") || t.equals("false")) return new Value(BYTE, (byte) (t.equals("true") ? 1 : 0));
		try {
			char last = Character.toLowerCase(t.charAt(t.length() - 1));
			String body = t.substring(0, t.length() - 1);
			switch (last) {
				case 'b': return new Value(BYTE, Byte.parseByte(body));
				case 's': return new Value(SHORT, Short.parseShort(body));
				case 'l': return new Value(LONG, Long.parseLong(body));
				case 'f': return new Value(FLOAT, Float.parseFloat(body));
				case 'd': return new Value(DOUBLE, Double.parseDouble(body));
				default:
			}
			// A leading + or an exponent without a suffix leaves the text a string here, where
			// Minecraft reads a number.
			if (t.matches("-?\\d+")) return new Value(INT, Integer.parseInt(t));
			if (t.matches("-?\\d*\\.\\d+")) return new Value(DOUBLE, Double.parseDouble(t));
		} catch (NumberFormatException ignored) {}
		return of(t);
	}
}
