// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
	private final Map<String, ToIntFunction<CommandContext<S>>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.literal(), command.command());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		// Looks up the whole input as one literal and parses no arguments, unlike Brigadier.
		ToIntFunction<CommandContext<S>> command = commands.get(input);
		if (command == null) {
			throw new CommandSyntaxException("Unknown command: " + input);
		}
		return command.applyAsInt(new CommandContext<>(source));
	}
}
