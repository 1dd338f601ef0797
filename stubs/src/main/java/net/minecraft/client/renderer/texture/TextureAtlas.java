// Stand-in for Minecraft 1.21.1's TextureAtlas: places each texture asked for in the next cell of a 16 x 16
// grid.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.resources.*;

public class TextureAtlas {
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public TextureAtlas(ResourceLocation location) { this.location = location; }

    public ResourceLocation location() { return location; }

    /** The id of the sprite at atlas (u, v), or null. */
    public ResourceLocation spriteAt(float u, float v) {
        for (TextureAtlasSprite sprite : sprites.values()) {
            if (u >= sprite.getU0() && u <= sprite.getU1() && v >= sprite.getV0() && v <= sprite.getV1()) return sprite.contents().name();
        }
        return null;
    }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            float u = sprites.size() % 16 / 16F, v = sprites.size() / 16 / 16F;
            return new TextureAtlasSprite(new SpriteContents(n), u, u + 1 / 16F, v, v + 1 / 16F);
        });
    }
}
