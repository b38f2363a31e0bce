// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

/** Collects suggestions for the word that starts at start. */
public class SuggestionsBuilder {
	private final String remaining;
	private final List<Suggestion> list = new ArrayList<>();
	public SuggestionsBuilder(String input, int start) { remaining = input.substring(start); }
	public String getRemainingLowerCase() { return remaining.toLowerCase(Locale.ROOT); }
	/** Text equal to what is already typed is skipped. */
	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(remaining)) list.add(new Suggestion(text));
		return this;
	}
	public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(list)); }
}
