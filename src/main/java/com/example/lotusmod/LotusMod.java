/*
 * Mod entry point that runs block, block-entity and command registration once at startup, then
 * logs that setup finished.
 */
package com.example.lotusmod;

import com.example.lotusmod.block.ModBlocks;
import com.example.lotusmod.block.entity.ModBlockEntities;
import com.example.lotusmod.command.ModCommands;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LotusMod implements ModInitializer {
    public static final String MOD_ID = "lotusmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Blocks go first because the block-entity type built in ModBlockEntities refers to
        // ModBlocks.LOTUS_FLOWER.
        ModBlocks.registerModBlocks();
        ModBlockEntities.registerBlockEntities();
        ModCommands.register();

        LOGGER.info("Lotus Mod initialized!");
    }
}
