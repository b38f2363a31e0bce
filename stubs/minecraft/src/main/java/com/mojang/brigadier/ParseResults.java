// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;

/** Best match of {@link CommandDispatcher#parse}, where reading stopped, and the argument errors there. */
public record ParseResults<S>(CommandContextBuilder<S> getContext, ImmutableStringReader getReader,
                              Map<CommandNode<S>, CommandSyntaxException> getExceptions) {
}
