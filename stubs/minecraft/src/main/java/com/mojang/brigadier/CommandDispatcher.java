// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final BuiltInExceptionProvider E = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    /** Adds a top-level literal, merged into an existing one of the same name; returns the node now in the tree. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getName()) instanceof LiteralCommandNode<S> l ? l : node;
    }

    public ParseResults<S> parse(String input, S source) {
        return parse(root, new StringReader(input), new CommandContextBuilder<>(source));
    }

    /** Tries each usable child in order; keeps the first best result (fully read beats not, error-free beats not). */
    private ParseResults<S> parse(CommandNode<S> node, StringReader start, CommandContextBuilder<S> soFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(soFar.getSource())) continue;
            StringReader reader = new StringReader(start.getString());
            reader.setCursor(start.getCursor());
            CommandContextBuilder<S> context = soFar.copy();
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ')
                    throw E.dispatcherExpectedArgumentSeparator().createWithContext(reader);
            } catch (CommandSyntaxException e) {
                if (!(child instanceof LiteralCommandNode)) errors.put(child, e);
                continue;
            }
            context.withCommand(child.getCommand());
            ParseResults<S> result = new ParseResults<>(context, reader, Map.of());
            if (reader.canRead(2)) {
                reader.skip();
                result = parse(child, reader, context);
            }
            if (best == null || rank(result) > rank(best)) best = result;
        }
        return best != null ? best : new ParseResults<>(soFar, start, errors);
    }

    private static int rank(ParseResults<?> result) {
        return (result.getReader().canRead() ? 0 : 2) + (result.getExceptions().isEmpty() ? 1 : 0);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        ImmutableStringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw (parse.getContext().getNodes().isEmpty() ? E.dispatcherUnknownCommand() : E.dispatcherUnknownArgument())
                    .createWithContext(reader);
        }
        Command<S> command = parse.getContext().getCommand();
        if (command == null) throw E.dispatcherUnknownCommand().createWithContext(reader);
        return command.run(parse.getContext().build(reader.getString()));
    }

    /** Suggestions for the last word of the input (or for the next word when it ends in a space). */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        CommandContextBuilder<S> context = parse.getContext();
        List<Map.Entry<CommandNode<S>, StringRange>> nodes = new ArrayList<>(context.getNodes().entrySet());
        CommandNode<S> parent = root;
        int start = 0;
        if (!nodes.isEmpty()) {
            StringRange last = nodes.getLast().getValue();
            boolean complete = last.getEnd() < input.length();
            int parentIndex = nodes.size() - (complete ? 1 : 2);
            parent = parentIndex >= 0 ? nodes.get(parentIndex).getKey() : root;
            start = complete ? last.getEnd() + 1 : last.getStart();
        }
        CommandContext<S> built = context.build(input);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) continue;
            try {
                futures.add(child.listSuggestions(built, new SuggestionsBuilder(input, start))
                        .exceptionally(t -> Suggestions.empty().join()));
            } catch (CommandSyntaxException ignored) {
                // a provider that cannot suggest here adds nothing
            }
        }
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new)).thenApply(v ->
                Suggestions.merge(input, futures.stream().map(CompletableFuture::join).toList()));
    }
}
