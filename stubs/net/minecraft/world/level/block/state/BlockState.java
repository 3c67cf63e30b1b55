// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, FluidState fluid) {
	public boolean isAir() {
		// Only Blocks.AIR counts; Minecraft also counts cave and void air.
		return block == Blocks.AIR;
	}

	public FluidState getFluidState() {
		return fluid;
	}
}
