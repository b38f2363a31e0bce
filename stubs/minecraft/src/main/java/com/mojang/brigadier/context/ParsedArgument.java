// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.context;

public record ParsedArgument<S, T>(StringRange getRange, T getResult) {
}
