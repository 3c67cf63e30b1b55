// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.resources.Identifier;

public record FluidState(Identifier tag, boolean isSource) {
	public static final FluidState EMPTY = new FluidState(null, false);

	public boolean isEmpty() {
		return tag == null;
	}

	/**
	 * Matches one id, not tag membership.
	 */
	public boolean is(Identifier tag) {
		return tag.equals(this.tag);
	}
}
