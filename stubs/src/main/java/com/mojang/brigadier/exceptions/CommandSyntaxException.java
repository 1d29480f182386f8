// Host stand-in (Brigadier): a command that does not parse, with where it failed.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private final String input;
	private final int cursor;

	public CommandSyntaxException(String message, String input, int cursor) {
		super(message, null, false, false);
		this.input = input;
		this.cursor = cursor;
	}

	@Override
	public String getMessage() {
		String before = input.substring(0, Math.min(cursor, input.length()));
		return super.getMessage() + " at position " + cursor + ": " + (before.length() > 10 ? "..." + before.substring(before.length() - 10) : before) + "<--[HERE]";
	}
}
