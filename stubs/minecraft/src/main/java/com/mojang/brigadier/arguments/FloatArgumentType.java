// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static FloatArgumentType floatArg() { return floatArg(-Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min) { return floatArg(min, Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, float.class); }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        var e = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
        return IntegerArgumentType.check(reader, reader.getCursor(), reader.readFloat(), min, max,
                e.floatTooLow(), e.floatTooHigh());
    }
}
