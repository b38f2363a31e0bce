// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public final class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, int.class); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        var e = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
        return check(reader, reader.getCursor(), reader.readInt(), min, max, e.integerTooLow(), e.integerTooHigh());
    }

    /** Returns value if within [min, max], else rewinds the reader to start and throws low/high(found, bound). */
    static <T extends Comparable<T>> T check(StringReader reader, int start, T value, T min, T max,
            Dynamic2CommandExceptionType low, Dynamic2CommandExceptionType high) throws CommandSyntaxException {
        boolean tooLow = value.compareTo(min) < 0;
        if (!tooLow && value.compareTo(max) <= 0) return value;
        reader.setCursor(start);
        throw (tooLow ? low : high).createWithContext(reader, value, tooLow ? min : max);
    }
}
