// Stand-in for Minecraft's BlockHitResult: a miss hits no block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Vec3 location;
	private final Direction direction;
	private final BlockPos pos;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
		this.location = location;
		this.direction = direction;
		this.pos = pos;
	}

	/**
	 * Unlike Minecraft's miss, which takes a position, this leaves getBlockPos null.
	 */
	public static BlockHitResult miss(Vec3 location, Direction direction) {
		return new BlockHitResult(location, direction, null, false);
	}

	@Override
	public Type getType() {
		return pos == null ? Type.MISS : Type.BLOCK;
	}

	public Vec3 getLocation() {
		return location;
	}

	public Direction getDirection() {
		return direction;
	}

	public BlockPos getBlockPos() {
		return pos;
	}
}
