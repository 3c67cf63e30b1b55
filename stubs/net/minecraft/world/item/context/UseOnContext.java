// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public record UseOnContext(Player getPlayer, InteractionHand getHand, BlockHitResult hit) {
	public Level getLevel() {
		// The level comes from the player, so a null player throws; Minecraft keeps its own level.
		return getPlayer.level;
	}

	public ItemStack getItemInHand() {
		return getPlayer.getItemInHand(getHand);
	}

	public BlockPos getClickedPos() {
		return hit.getBlockPos();
	}

	public Direction getClickedFace() {
		return hit.getDirection();
	}

	public Vec3 getClickLocation() {
		return hit.getLocation();
	}
}
