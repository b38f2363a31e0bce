// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import java.util.function.Function;

public record DynamicCommandExceptionType(Function<Object, Message> function) {
	public CommandSyntaxException create(Object argument) { return new CommandSyntaxException(function.apply(argument), null, 0); }
}
