// Stand-in for Minecraft 1.21.1's SpriteContents: a sprite's texture id.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public record SpriteContents(ResourceLocation name) {
}
