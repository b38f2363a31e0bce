// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** A builder is itself the tree node; its public fields are read by CommandDispatcher. */
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final String name;
	public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
	public Predicate<S> requirement = s -> true;
	public Command<S> command;
	ArgumentBuilder(String name) { this.name = name; }
	/** Reads this node's word: false if a literal does not match, throws if an argument does not parse. */
	public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
	public abstract CompletableFuture<Suggestions> suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
	/** Adds a child; into one of the same name already there, merges its children recursively and its command if set. */
	public T then(ArgumentBuilder<S, ?> child) {
		ArgumentBuilder<S, ?> old = children.putIfAbsent(child.name, child);
		if (old != null) {
			if (child.command != null) old.command = child.command;
			child.children.values().forEach(old::then);
		}
		return (T) this;
	}
	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}
	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}
}
