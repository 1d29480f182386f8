// Host stand-in (Brigadier): a literal or argument node of the command tree.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class CommandNode<S> {
	public final String name;
	public final ArgumentType<?> type;
	public final Command<S> command;
	public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	/** A source that fails it does not see this node. */
	public Predicate<S> requirement = source -> true;

	public CommandNode(String name, ArgumentType<?> type, Command<S> command) {
		this.name = name;
		this.type = type;
		this.command = command;
	}

	public void addChild(CommandNode<S> node) {
		CommandNode<S> old = children.get(node.name);
		if (old == null)
			children.put(node.name, node);
		else
			node.children.values().forEach(old::addChild);
	}
}
