// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType {
	/** Letters, digits and _-.+ */
	public static ArgumentType<String> word() { return r -> read(r, false); }
	/** The rest of the input, spaces included. */
	public static ArgumentType<String> greedyString() { return r -> read(r, true); }
	public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
	private static String read(StringReader r, boolean all) {
		int start = r.getCursor();
		while (r.canRead() && (all || r.peek() < 128 && Character.isLetterOrDigit(r.peek()) || "_-.+".indexOf(r.peek()) >= 0)) r.skip();
		return r.getString().substring(start, r.getCursor());
	}
}
