// Stand-in for Minecraft's TextureAtlas: a grid of 16 by 16 sprites.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureAtlas {
	public static final Identifier LOCATION_BLOCKS = Identifier.parse("textures/atlas/blocks.png");
	private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlasSprite getSprite(Identifier id) {
		String png = "assets/" + id.namespace() + "/textures/" + id.path() + ".png";
		// Absent textures share cell 0, much like the game's missing sprite. Each found texture
		// takes the next free cell.
		if (TextureAtlas.class.getClassLoader().getResource(png) == null) {
			return cell(0);
		}
		return sprites.computeIfAbsent(id, key -> cell(sprites.size() + 1));
	}

	private static TextureAtlasSprite cell(int index) {
		float size = 1.0F / 16;
		float u0 = index % 16 * size;
		float v0 = index / 16 * size;
		return new TextureAtlasSprite(u0, v0, u0 + size, v0 + size);
	}
}
