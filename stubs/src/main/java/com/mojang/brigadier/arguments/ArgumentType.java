// Host stand-in (Brigadier): parses one word of a command.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
	/** The parsed value, or null with the word not accepted; error() then says why. */
	T parse(String word);

	String error(String word);
}
