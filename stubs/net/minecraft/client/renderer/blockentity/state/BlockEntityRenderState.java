// Stand-in for Minecraft's BlockEntityRenderState: no light engine, so full light.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderState {
	public int lightCoords;

	public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
		state.lightCoords = 15 << 20 | 15 << 4;
	}
}
