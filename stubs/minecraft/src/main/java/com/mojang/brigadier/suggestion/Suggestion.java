// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public record Suggestion(StringRange getRange, String getText) {
    /** The input with this suggestion's range replaced by its text. */
    public String apply(String input) {
        return input.substring(0, getRange.getStart()) + getText + input.substring(getRange.getEnd());
    }
}
