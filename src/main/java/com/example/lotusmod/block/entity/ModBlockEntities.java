/*
 * Registers the lotus flower block-entity type as lotusmod:lotus_flower in the built-in registry,
 * valid for ModBlocks.LOTUS_FLOWER and using the LotusFlowerBlockEntity constructor as its
 * factory.
 */
package com.example.lotusmod.block.entity;

import com.example.lotusmod.LotusMod;
import com.example.lotusmod.block.ModBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    public static final BlockEntityType<LotusFlowerBlockEntity> LOTUS_FLOWER = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(LotusMod.MOD_ID, "lotus_flower"),
            FabricBlockEntityTypeBuilder.create(LotusFlowerBlockEntity::new, ModBlocks.LOTUS_FLOWER).build());

    /**
     * Only logs, but calling it forces class initialization, which runs the LOTUS_FLOWER
     * registration above; it must therefore run during mod init.
     */
    public static void registerBlockEntities() {
        LotusMod.LOGGER.info("Registering block entities for " + LotusMod.MOD_ID);
    }
}
