// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

	public Item(Properties properties) {
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// Stops at the first block that is not air; water only as a source, and only with SOURCE_ONLY.
	protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
		Vec3 eye = player.eyePosition;
		Vec3 look = player.lookAngle;
		BlockPos previous = null;
		// Unlike Minecraft's exact clip against block shapes, this samples the ray every 0.01
		// blocks up to a fixed 4.5, treats each block as a full cube, and takes the face toward
		// the previous sample, else UP.
		for (double t = 0; t <= 4.5; t += 0.01) {
			Vec3 at = new Vec3(eye.x() + look.x() * t, eye.y() + look.y() * t, eye.z() + look.z() * t);
			BlockPos pos = new BlockPos((int) Math.floor(at.x()), (int) Math.floor(at.y()), (int) Math.floor(at.z()));
			FluidState water = level.getFluidState(pos);
			if (water.isEmpty() ? !level.getBlockState(pos).isAir() : fluid == ClipContext.Fluid.SOURCE_ONLY && water.isSource()) {
				Direction face = Direction.UP;
				for (Direction direction : Direction.values()) {
					face = pos.relative(direction).equals(previous) ? direction : face;
				}
				return new BlockHitResult(at, face, pos, false);
			}
			previous = pos;
		}
		return BlockHitResult.miss(eye, Direction.UP);
	}

	public static class Properties {
		public Properties setId(ResourceKey<Item> id) {
			return this;
		}
	}
}
