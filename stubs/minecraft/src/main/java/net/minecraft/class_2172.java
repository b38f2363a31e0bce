// Stand-in for Minecraft's CommandSource.
package net.minecraft;

import com.mojang.brigadier.suggestion.*;

public interface class_2172 {
	boolean method_9259(int level);

	static java.util.concurrent.CompletableFuture<Suggestions> method_9264(java.util.stream.Stream<String> candidates, SuggestionsBuilder builder) {
		String typed = builder.getRemainingLowerCase();
		// Matches prefixes only; Minecraft also matches after each underscore.
		candidates.filter(c -> c.toLowerCase(java.util.Locale.ROOT).startsWith(typed)).forEach(builder::suggest);
		return builder.buildFuture();
	}
}
