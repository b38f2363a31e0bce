// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

/** A parse state: where reading stopped, the arguments, the matched nodes and the errors where it stopped. */
public class ParseResults<S> {
	final S source;
	final StringReader reader;
	final Map<String, Object> args = new HashMap<>();
	/** Each matched node by the input index where it ends. */
	final Map<Integer, ArgumentBuilder<S, ?>> ends = new HashMap<>();
	Command<S> command;
	List<CommandSyntaxException> errors = List.of();
	ParseResults(S source, String input) {
		this.source = source;
		reader = new StringReader(input);
	}
	ParseResults<S> copy() {
		ParseResults<S> p = new ParseResults<>(source, reader.getString());
		p.reader.cursor = reader.cursor;
		p.args.putAll(args);
		p.ends.putAll(ends);
		p.command = command;
		return p;
	}
}
