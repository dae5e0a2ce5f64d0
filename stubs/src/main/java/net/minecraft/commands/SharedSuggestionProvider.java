// Stand-in for the host's SharedSuggestionProvider.
package net.minecraft.commands;
import java.util.*;
import java.util.concurrent.*;
import com.mojang.brigadier.suggestion.*;

public interface SharedSuggestionProvider {
	static CompletableFuture<Suggestions> suggest(String[] candidates, SuggestionsBuilder builder) {
		String typed = builder.getRemainingLowerCase();
		for (String candidate : candidates) {
			// Matches only as a prefix, while the host also matches after underscores.
			if (candidate.toLowerCase(Locale.ROOT).startsWith(typed)) { builder.suggest(candidate); }
		}
		return builder.buildFuture();
	}
}
