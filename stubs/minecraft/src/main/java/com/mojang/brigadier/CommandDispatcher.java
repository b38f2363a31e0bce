// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
	/** Adds a top-level literal; one of the same name already there keeps its requirement and gets the new children merged in. */
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
	public ParseResults<S> parse(String input, S source) { return parse(root, new ParseResults<>(source, input)); }
	/** Tries each usable child, each word after a single space; keeps the first best result (fully read, then error-free). */
	private ParseResults<S> parse(ArgumentBuilder<S, ?> node, ParseResults<S> at) {
		ParseResults<S> best = null;
		List<CommandSyntaxException> errors = new ArrayList<>();
		for (ArgumentBuilder<S, ?> child : node.children.values()) {
			if (!child.requirement.test(at.source)) continue;
			ParseResults<S> p = at.copy();
			StringReader r = p.reader;
			try {
				if (!child.parse(r, p.args)) continue;
				if (r.canRead() && r.peek() != ' ') throw error("Expected whitespace to end one argument, but found trailing data", r);
			} catch (CommandSyntaxException e) {
				errors.add(e);
				continue;
			}
			p.ends.put(r.cursor, child);
			p.command = child.command;
			if (r.canRead(2)) {
				r.skip();
				p = parse(child, p);
			}
			if (best == null || rank(p) > rank(best)) best = p;
		}
		if (best != null) return best;
		at.errors = errors;
		return at;
	}
	private static int rank(ParseResults<?> p) { return (p.reader.canRead() ? 0 : 2) + (p.errors.isEmpty() ? 1 : 0); }
	private static CommandSyntaxException error(String message, StringReader r) {
		return new CommandSyntaxException(new LiteralMessage(message), r.getString(), r.cursor);
	}
	/** Runs the command at the end of the input; an argument error is thrown as is if it was the only one. */
	public int execute(String input, S source) throws CommandSyntaxException {
		ParseResults<S> p = parse(input, source);
		if (p.reader.canRead()) {
			if (p.errors.size() == 1) throw p.errors.get(0);
			throw error(p.ends.isEmpty() ? "Unknown command" : "Incorrect argument for command", p.reader);
		}
		if (p.command == null) throw error("Unknown command", p.reader);
		return p.command.run(new CommandContext<>(source, input, p.args));
	}
	/** Suggestions from the usable children of the node before the last word, sorted and without duplicates. */
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> p) {
		String input = p.reader.getString();
		int start = input.lastIndexOf(' ') + 1;
		ArgumentBuilder<S, ?> parent = start == 0 ? root : p.ends.get(start - 1);
		CompletableFuture<List<Suggestion>> all = CompletableFuture.completedFuture(new ArrayList<>());
		if (parent != null) for (ArgumentBuilder<S, ?> child : parent.children.values()) {
			if (!child.requirement.test(p.source)) continue;
			try {
				all = all.thenCombine(child.suggest(new CommandContext<>(p.source, input, p.args), new SuggestionsBuilder(input, start)), (a, b) -> {
					a.addAll(b.getList());
					return a;
				});
			} catch (CommandSyntaxException ignored) {
				// a provider that cannot suggest here adds nothing
			}
		}
		return all.thenApply(a -> new Suggestions(a.stream().distinct().sorted(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER)).toList()));
	}
}
