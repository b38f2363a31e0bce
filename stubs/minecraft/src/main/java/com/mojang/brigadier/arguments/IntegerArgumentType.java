// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Locale;
import java.util.function.Function;

public final class IntegerArgumentType {
	public static ArgumentType<Integer> integer() { return integer(Integer.MIN_VALUE); }
	public static ArgumentType<Integer> integer(int min) { return integer(min, Integer.MAX_VALUE); }
	public static ArgumentType<Integer> integer(int min, int max) { return number("Integer", Integer::valueOf, min, max); }
	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
	/** Reads digits, '.' and '-' as a number within [min, max]; errors point at its start. */
	static <T extends Comparable<T>> ArgumentType<T> number(String kind, Function<String, T> parser, T min, T max) {
		return r -> {
			int start = r.getCursor();
			while (r.canRead() && "0123456789.-".indexOf(r.peek()) >= 0) r.skip();
			String text = r.getString().substring(start, r.getCursor()), message;
			try {
				T value = parser.apply(text);
				boolean low = value.compareTo(min) < 0;
				if (!low && value.compareTo(max) <= 0) return value;
				message = kind + " must not be " + (low ? "less than " + min : "more than " + max) + ", found " + value;
			} catch (NumberFormatException e) {
				String k = kind.toLowerCase(Locale.ROOT);
				message = text.isEmpty() ? "Expected " + k : "Invalid " + k + " '" + text + "'";
			}
			// The reader's cursor stays after the number when this throws, whereas Brigadier moves
			// it back to start first; only the exception's position points at start.
			throw new CommandSyntaxException(new LiteralMessage(message), r.getString(), start);
		};
	}
}
