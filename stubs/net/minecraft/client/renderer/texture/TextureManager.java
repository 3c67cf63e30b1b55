// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {
	/**
	 * Holds only the block atlas here.
	 */
	private final Map<Identifier, Object> textures = Map.of(TextureAtlas.LOCATION_BLOCKS, new TextureAtlas());

	public Object getTexture(Identifier id) {
		return textures.get(id);
	}
}
