/*
 * Block entity with no state of its own, created under the LOTUS_FLOWER type so the client
 * renderer registered for that type draws it.
 */
package com.example.lotusmod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LotusFlowerBlockEntity extends BlockEntity {
    public LotusFlowerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LOTUS_FLOWER, pos, state);
    }
}
