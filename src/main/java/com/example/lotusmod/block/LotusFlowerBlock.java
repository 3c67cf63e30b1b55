package com.example.lotusmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A lotus that LotusFlowerBlockItem places above the top water source.
 */
public class LotusFlowerBlock extends Block {
    public LotusFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
