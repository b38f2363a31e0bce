// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class FloatArgumentType {
	public static ArgumentType<Float> floatArg(float min) { return IntegerArgumentType.number("Float", Float::valueOf, min, Float.MAX_VALUE); }
	public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }
}
