/*
 * Client entry point that binds the lotus flower block-entity type to
 * LotusFlowerBlockEntityRenderer, so the game builds that renderer from its provider context for
 * those block entities.
 */
package com.example.lotusmod.client;

import com.example.lotusmod.block.entity.ModBlockEntities;
import com.example.lotusmod.client.render.LotusFlowerBlockEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public class LotusModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRendererRegistry.register(ModBlockEntities.LOTUS_FLOWER, LotusFlowerBlockEntityRenderer::new);
    }
}
