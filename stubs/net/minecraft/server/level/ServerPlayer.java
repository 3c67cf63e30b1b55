// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	/**
	 * The game's constructor takes server, level, profile and client settings instead.
	 */
	public ServerPlayer(Level level, Vec3 eyePosition, Vec3 lookAngle) {
		super(level, eyePosition, lookAngle);
	}
}
