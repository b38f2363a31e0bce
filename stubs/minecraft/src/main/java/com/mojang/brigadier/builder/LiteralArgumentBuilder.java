// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private LiteralArgumentBuilder(String literal) { super(literal); }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
	/** Matches the whole word, case-sensitively. */
	public boolean parse(StringReader r, Map<String, Object> arguments) {
		int start = r.getCursor();
		while (r.canRead() && r.peek() != ' ') r.skip();
		// A mismatch returns false with the cursor past the word; Brigadier's literal node resets
		// the cursor and throws.
		return r.getString().substring(start, r.getCursor()).equals(name);
	}
	public CompletableFuture<Suggestions> suggest(CommandContext<S> context, SuggestionsBuilder builder) {
		if (name.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) builder.suggest(name);
		return builder.buildFuture();
	}
}
