/*
 * Lotus flower block that also implements EntityBlock, so every placed block gets a
 * LotusFlowerBlockEntity that the client renderer can draw; all other block behaviour comes from
 * LotusFlowerBlock.
 */
package com.example.lotusmod.block;

import com.example.lotusmod.block.entity.LotusFlowerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RenderedLotusFlowerBlock extends LotusFlowerBlock implements EntityBlock {
    public RenderedLotusFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LotusFlowerBlockEntity(pos, state);
    }
}
