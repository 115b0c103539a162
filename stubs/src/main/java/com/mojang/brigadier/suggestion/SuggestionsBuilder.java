// Stand-in for brigadier's SuggestionsBuilder: keeps the suggestions that start with what is typed.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) { remaining = input.substring(start).toLowerCase(); }

    public SuggestionsBuilder suggest(String text) {
        // Brigadier adds every suggestion except one equal to the typed text.
        if (text.toLowerCase().startsWith(remaining)) result.add(text);
        return this;
    }

    public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(result); }
}
