/*
 * Lets a lotus block item go on top of the highest water source in a column, whether the player
 * clicks a block or aims at open water. `useOn` and `use` both find their target with
 * `findTopWaterSource`. `placeAboveWater` then rechecks the spot and passes an upward-facing hit
 * on the empty block above the water to the normal `BlockItem` placement. If no water column is
 * found, `useOn` falls back to ordinary placement and `use` passes.
 */
package com.example.lotusmod.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LotusFlowerBlockItem extends BlockItem {
	public LotusFlowerBlockItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos clickedPos = context.getClickedPos();
		BlockPos topWaterPos = findTopWaterSource(level, clickedPos);

		// Clicking the side of a block next to water retries from the neighbouring position on
		// that face. A click on a top face gets no retry.
		if (topWaterPos == null && context.getClickedFace() != Direction.UP) {
			topWaterPos = findTopWaterSource(level, clickedPos.relative(context.getClickedFace()));
		}

		if (topWaterPos != null) {
			return placeAboveWater(level, context.getPlayer(), context.getHand(), context.getClickLocation(), topWaterPos);
		}

		return super.useOn(context);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// `SOURCE_ONLY` lets the ray stop on water source blocks, so aiming at a pond surface
		// yields a block hit.
		BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
		if (hitResult.getType() != HitResult.Type.BLOCK) {
			return InteractionResult.PASS;
		}

		BlockPos topWaterPos = findTopWaterSource(level, hitResult.getBlockPos());
		if (topWaterPos == null) {
			return InteractionResult.PASS;
		}

		return placeAboveWater(level, player, hand, hitResult.getLocation(), topWaterPos);
	}

	private InteractionResult placeAboveWater(Level level, Player player, InteractionHand hand, Vec3 hitLocation, BlockPos topWaterPos) {
		BlockPos lotusPos = topWaterPos.above();
		// These checks repeat the ones in `findTopWaterSource`, so placement fails instead of
		// going ahead if the water or the space above it is no longer valid.
		if (!isSupportedWater(level, topWaterPos)) {
			return InteractionResult.FAIL;
		}

		if (!level.getBlockState(lotusPos).isAir() || !level.getFluidState(lotusPos).isEmpty()) {
			return InteractionResult.FAIL;
		}

		// The hit targets the air block above the water, so the normal placement path puts the
		// flower into `lotusPos` itself.
		BlockHitResult placementHit = new BlockHitResult(hitLocation, Direction.UP, lotusPos, false);
		return super.useOn(new UseOnContext(player, hand, placementHit));
	}

	/**
	 * 从点击位置向上找到最顶端的水源方块（用于支持多层水放置）。
	 */
	private static BlockPos findTopWaterSource(Level level, BlockPos startPos) {
		BlockPos pos = startPos;
		int maxY = level.getMaxY();

		// Handles a click on the bed block under the water: if the bed is at y 59 and a source
		// sits at 60, the search starts at 60.
		if (!isSupportedWater(level, pos) && isSupportedWater(level, pos.above())) {
			pos = pos.above();
		}

		// Walks up through flowing water to a source; anything else means null.
		while (pos.getY() <= maxY && level.getFluidState(pos).is(FluidTags.WATER) && !isSupportedWater(level, pos)) {
			pos = pos.above();
		}

		if (!isSupportedWater(level, pos)) {
			return null;
		}

		// Climbs through stacked sources: with sources at 60, 61 and 62, starting at 60 ends at
		// 62, and the flower goes at 63.
		while (pos.getY() < maxY && isSupportedWater(level, pos.above())) {
			pos = pos.above();
		}

		BlockPos lotusPos = pos.above();
		// A column that reaches the build limit has no room for the flower, so no target is
		// returned.
		if (level.isOutsideBuildHeight(lotusPos)) {
			return null;
		}

		// The block above the top source must be air holding no fluid; anything else there yields
		// null.
		if (!level.getBlockState(lotusPos).isAir() || !level.getFluidState(lotusPos).isEmpty()) {
			return null;
		}

		return pos;
	}

	private static boolean isSupportedWater(Level level, BlockPos pos) {
		FluidState fluidState = level.getFluidState(pos);
		// Requiring a source rejects flowing water, which is why the climb above passes flowing
		// water instead of stopping on it.
		return fluidState.is(FluidTags.WATER) && fluidState.isSource();
	}
}
