// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public record Suggestions(StringRange getRange, List<Suggestion> getList) {
    private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), List.of());

    public boolean isEmpty() { return getList.isEmpty(); }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(EMPTY); }

    public static Suggestions merge(String command, Collection<Suggestions> input) {
        List<Suggestion> all = new ArrayList<>();
        for (Suggestions s : input) all.addAll(s.getList);
        return create(command, all);
    }

    /** Widens all suggestions to one common range, drops duplicates and sorts them case-insensitively. */
    static Suggestions create(String command, List<Suggestion> list) {
        if (list.isEmpty()) return EMPTY;
        int start = list.stream().mapToInt(s -> s.getRange().getStart()).min().getAsInt();
        int end = list.stream().mapToInt(s -> s.getRange().getEnd()).max().getAsInt();
        StringRange range = StringRange.between(start, end);
        return new Suggestions(range, list.stream().map(s -> new Suggestion(range, command.substring(start,
                        s.getRange().getStart()) + s.getText() + command.substring(s.getRange().getEnd(), end)))
                .distinct().sorted(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER)).toList());
    }
}
