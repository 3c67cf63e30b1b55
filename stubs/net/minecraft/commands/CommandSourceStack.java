// Stand-in for Minecraft's CommandSourceStack: messages go to standard output.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("Not a player");
		}
		return player;
	}

	/**
	 * broadcastToAdmins is ignored here, while the game also relays the message to operators when
	 * it is true.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		System.out.println(message.get().getString());
	}

	public void sendFailure(Component message) {
		System.out.println("[failure] " + message.getString());
	}
}
