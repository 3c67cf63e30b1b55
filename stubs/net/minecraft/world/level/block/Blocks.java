// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FluidState;

public final class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
	/**
	 * A plain Block with a source fluid, not a LiquidBlock.
	 */
	public static final Block WATER = new Block(BlockBehaviour.Properties.of(), new FluidState(FluidTags.WATER, true));
	public static final Block STONE = new Block(BlockBehaviour.Properties.of());
}
