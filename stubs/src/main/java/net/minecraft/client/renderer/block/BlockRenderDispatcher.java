// Stand-in for Minecraft 1.21.1's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.texture.*;

public class BlockRenderDispatcher {
    private final BlockModelShaper blockModelShaper;

    /**
     * This stub builds its own BlockModelShaper from the atlas, unlike Minecraft's, which is
     * handed one.
     */
    public BlockRenderDispatcher(TextureAtlas atlas) { blockModelShaper = new BlockModelShaper(atlas); }

    public BlockModelShaper getBlockModelShaper() { return blockModelShaper; }
}
