// Stand-in for Fabric API's BlockEntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRendererRegistry {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

	public static <T extends BlockEntity> void register(BlockEntityType<T> type, BlockEntityRendererProvider<T, ?> provider) {
		PROVIDERS.put(type, provider);
	}

	/**
	 * Fabric API's registry has no lookup like this one, and it hands each provider to the game's
	 * renderers.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> BlockEntityRendererProvider<T, BlockEntityRenderState> get(BlockEntityType<T> type) {
		return (BlockEntityRendererProvider<T, BlockEntityRenderState>) PROVIDERS.get(type);
	}
}
