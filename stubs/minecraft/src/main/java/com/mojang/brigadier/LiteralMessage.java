// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {
}
