/*
 * Registers a `lotus_give_all` command that gives the player running it 64 of each of four lotus
 * block items. `register` hooks the command into Fabric's registration callback. Each run then
 * resolves the player, hands over four stacks and reports success.
 */
package com.example.lotusmod.command;

import com.example.lotusmod.block.ModBlocks;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ModCommands {
	private ModCommands() {
	}

	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerGiveAll(dispatcher));
	}

	private static void registerGiveAll(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("lotus_give_all")
				.executes(context -> giveAllLotus(context.getSource())));
	}

	private static int giveAllLotus(CommandSourceStack source) {
		ServerPlayer player;
		try {
			// A source with no player behind it, such as the server console, throws here and gets
			// a failure message with result 0.
			player = source.getPlayerOrException();
		} catch (Exception exception) {
			source.sendFailure(Component.literal("此命令只能由玩家执行。"));
			return 0;
		}

		giveStack(player, ModBlocks.LOTUS_FLOWER.asItem());
		giveStack(player, ModBlocks.WHITE_LOTUS_FLOWER.asItem());
		giveStack(player, ModBlocks.RED_LOTUS_FLOWER.asItem());
		giveStack(player, ModBlocks.PURPLE_LOTUS_FLOWER.asItem());
		source.sendSuccess(() -> Component.literal("已获得四种荷花各 64 个。"), false);
		// A result of 1 marks the single successful execution.
		return 1;
	}

	private static void giveStack(ServerPlayer player, Item item) {
		ItemStack stack = new ItemStack(item, 64);
		// When the inventory cannot take the whole stack, what remains is dropped at the player
		// instead of being lost.
		if (!player.addItem(stack)) {
			player.drop(stack, false);
		}
	}
}
