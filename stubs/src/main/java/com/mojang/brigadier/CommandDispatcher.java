// Host stand-in (Brigadier): walks the command tree word by word and runs the command at the last node.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	/**
	 * For each space-separated word, this takes the literal child or the first argument child that
	 * parses, with no backtracking. Brigadier's own parser tries every fitting child and keeps the
	 * best parse.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		int cursor = 0;
		for (String word : input.split(" ", -1)) {
			CommandNode<S> next = node.children.get(word);
			if (next != null && (next.type != null || !next.requirement.test(source)))
				next = null;
			String error = null;
			if (next == null)
				for (CommandNode<S> child : node.children.values()) {
					if (child.type == null)
						continue;
					Object value = child.type.parse(word);
					if (value != null) {
						arguments.put(child.name, value);
						next = child;
						break;
					}
					error = child.type.error(word);
				}
			if (next == null)
				throw new CommandSyntaxException(error != null ? error : node == root ? "Unknown command" : "Incorrect argument for command", input, cursor);
			node = next;
			cursor += word.length() + 1;
		}
		if (node.command == null)
			throw new CommandSyntaxException("Unknown command", input, input.length());
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
