// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.suggestion;

public record Suggestion(String getText) {
}
