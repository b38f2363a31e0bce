// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<Suggestion> getList) {
}
