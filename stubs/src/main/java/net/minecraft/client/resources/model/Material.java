// Stand-in for Minecraft 1.21.1's Material: a texture on an atlas.
package net.minecraft.client.resources.model;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;

/**
 * Unlike Minecraft's, this stub has no buffer methods for drawing with the sprite.
 */
public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {

    public TextureAtlasSprite sprite() {
        return Minecraft.getInstance().getTextureAtlas(atlasLocation).apply(texture);
    }

    public RenderType renderType(Function<ResourceLocation, RenderType> renderTypeGetter) {
        return renderTypeGetter.apply(atlasLocation);
    }
}
