package com.example.lotusmod.block;

import com.example.lotusmod.LotusMod;
import com.example.lotusmod.item.LotusFlowerBlockItem;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
	// Runs when this class first loads.
	public static final Block LOTUS_FLOWER = register("lotus_flower", RenderedLotusFlowerBlock::new);
	public static final Block WHITE_LOTUS_FLOWER = register("white_lotus_flower", LotusFlowerBlock::new);
	public static final Block RED_LOTUS_FLOWER = register("red_lotus_flower", LotusFlowerBlock::new);
	public static final Block PURPLE_LOTUS_FLOWER = register("purple_lotus_flower", LotusFlowerBlock::new);

	// The block and its LotusFlowerBlockItem share the id, which the game needs before either is made.
	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
		Identifier id = Identifier.fromNamespaceAndPath(LotusMod.MOD_ID, name);
		Block block = factory.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id)));
		Registry.register(BuiltInRegistries.ITEM, id,
				new LotusFlowerBlockItem(block, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
		return Registry.register(BuiltInRegistries.BLOCK, id, block);
	}

	/**
	 * Only logs; calling it loads this class, which runs the registrations above.
	 */
	public static void registerModBlocks() {
		LotusMod.LOGGER.info("Registering mod blocks for " + LotusMod.MOD_ID);
	}
}
