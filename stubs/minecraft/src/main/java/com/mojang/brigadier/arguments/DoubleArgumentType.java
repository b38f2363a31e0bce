// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class DoubleArgumentType implements ArgumentType<Double> {
    private final double min, max;

    private DoubleArgumentType(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min) { return doubleArg(min, Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, double.class); }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        var e = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
        return IntegerArgumentType.check(reader, reader.getCursor(), reader.readDouble(), min, max,
                e.doubleTooLow(), e.doubleTooHigh());
    }
}
