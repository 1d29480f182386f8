// Host stand-in (Brigadier): a true/false argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType implements ArgumentType<Boolean> {
	public static BoolArgumentType bool() {
		return new BoolArgumentType();
	}

	public static boolean getBool(CommandContext<?> context, String name) {
		return context.getArgument(name, Boolean.class);
	}

	@Override
	public Boolean parse(String word) {
		// Only the bare words pass here; Brigadier reads the value as a string that may be quoted,
		// so a quoted true passes there.
		return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : null;
	}

	@Override
	public String error(String word) {
		return "Invalid bool, expected true or false but found '" + word + "'";
	}
}
