// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

/** Mutable state of a parse: the source, parsed arguments, matched nodes (with ranges) and current command. */
public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
    private final Map<CommandNode<S>, StringRange> nodes = new LinkedHashMap<>();
    private Command<S> command;

    public CommandContextBuilder(S source) { this.source = source; }
    public S getSource() { return source; }
    public Command<S> getCommand() { return command; }
    public Map<String, ParsedArgument<S, ?>> getArguments() { return arguments; }
    public Map<CommandNode<S>, StringRange> getNodes() { return nodes; }

    public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) {
        arguments.put(name, argument);
        return this;
    }

    public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) {
        nodes.put(node, range);
        return this;
    }

    public CommandContextBuilder<S> withCommand(Command<S> command) {
        this.command = command;
        return this;
    }

    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
        copy.arguments.putAll(arguments);
        copy.nodes.putAll(nodes);
        copy.command = command;
        return copy;
    }

    public CommandContext<S> build(String input) {
        return new CommandContext<>(source, input, arguments);
    }
}
