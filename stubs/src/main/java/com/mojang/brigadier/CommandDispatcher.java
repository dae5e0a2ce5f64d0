// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;
import java.util.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;

public class CommandDispatcher<S> {
	public static final String UNKNOWN = "Unknown or incomplete command";
	private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, null);
	public CommandNode<S> register(LiteralArgumentBuilder<S> command) { CommandNode<S> node = command.build(); root.addChild(node); return node; }
	/**
	 * Splits the input on single spaces rather than using brigadier's string reader, so quoted
	 * strings are never parsed as one argument.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = walk(input.isEmpty() ? new String[0] : input.split(" ", -1), source, arguments);
		if (node == null || node.getCommand() == null) { throw new CommandSyntaxException(UNKNOWN); }
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
	/**
	 * Takes the raw input and returns a plain list, where brigadier takes parse results and
	 * returns a future of Suggestions.
	 */
	public List<String> getCompletionSuggestions(String input, S source) {
		int start = input.lastIndexOf(' ') + 1;
		String typed = input.substring(start).toLowerCase(Locale.ROOT);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = walk(start == 0 ? new String[0] : input.substring(0, start - 1).split(" ", -1), source, arguments);
		List<String> offered = new ArrayList<>();
		if (node == null) { return offered; }
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) { continue; }
			if (child.getType() == null) {
				if (child.getName().startsWith(typed)) { offered.add(child.getName()); }
			} else if (child.getCustomSuggestions() != null) {
				try {
					offered.addAll(child.getCustomSuggestions().getSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder(input, start)).join().getList());
				} catch (CommandSyntaxException e) {
				}
			}
		}
		return offered;
	}
	private CommandNode<S> walk(String[] words, S source, Map<String, Object> arguments) {
		CommandNode<S> node = root;
		for (String word : words) {
			CommandNode<S> next = null;
			for (CommandNode<S> child : node.getChildren()) {
				if (child.getType() == null && child.getName().equals(word) && child.canUse(source)) { next = child; break; }
			}
			for (CommandNode<S> child : node.getChildren()) {
				if (next == null && child.getType() != null && !word.isEmpty() && child.canUse(source)) {
					try {
						arguments.put(child.getName(), child.getType().parse(word));
						next = child;
					} catch (CommandSyntaxException e) {
					}
				}
			}
			if (next == null) { return null; }
			node = next;
		}
		return node;
	}
}
