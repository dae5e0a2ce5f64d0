// Stand-in for brigadier's CommandNode.
package com.mojang.brigadier.tree;
import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.suggestion.*;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private final Command<S> command;
	private final SuggestionProvider<S> suggestions;
	public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command, SuggestionProvider<S> suggestions) {
		this.name = name;
		this.type = type;
		this.requirement = requirement;
		this.command = command;
		this.suggestions = suggestions;
	}
	public String getName() { return name; }
	public ArgumentType<?> getType() { return type; }
	public Command<S> getCommand() { return command; }
	public SuggestionProvider<S> getCustomSuggestions() { return suggestions; }
	public boolean canUse(S source) { return requirement.test(source); }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.name);
		// On a name clash this merges only the children, while brigadier also takes the new node's
		// command when it has one.
		if (existing == null) { children.put(node.name, node); } else { node.getChildren().forEach(existing::addChild); }
	}
}
