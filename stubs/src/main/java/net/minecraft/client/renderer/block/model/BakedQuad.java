// Stand-in for Minecraft 1.21.1's BakedQuad: one face of a block model, with its sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;

public class BakedQuad {
    private final TextureAtlasSprite sprite;

    public BakedQuad(TextureAtlasSprite sprite) { this.sprite = sprite; }

    public TextureAtlasSprite getSprite() { return sprite; }
}
