// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;
import java.util.*;
import java.util.concurrent.*;
public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final List<String> result = new ArrayList<>();
	public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }
	public String getRemaining() { return input.substring(start); }
	public String getRemainingLowerCase() { return getRemaining().toLowerCase(java.util.Locale.ROOT); }
	/**
	 * Stores plain strings, while brigadier records Suggestion objects with text ranges.
	 */
	public SuggestionsBuilder suggest(String text) { result.add(text); return this; }
	public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(result))); }
}
