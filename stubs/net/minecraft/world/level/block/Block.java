// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
	private final FluidState fluid;

	public Block(BlockBehaviour.Properties properties) {
		this(properties, FluidState.EMPTY);
	}

	Block(BlockBehaviour.Properties properties, FluidState fluid) {
		this.fluid = fluid;
	}

	public BlockState defaultBlockState() {
		return new BlockState(this, fluid);
	}

	public Item asItem() {
		// A block with no item gives null here; Minecraft gives air.
		return Item.BY_BLOCK.get(this);
	}
}
