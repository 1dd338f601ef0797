// Stand-in for Minecraft 1.21.1's Minecraft: the client, with its options, local player, block models,
// block atlas and entity renderers.
package net.minecraft.client;

import java.util.function.*;

import net.minecraft.client.player.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;

import org.jetbrains.annotations.*;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    @Nullable public LocalPlayer player;
    public final TextureAtlas blockAtlas = new TextureAtlas(InventoryMenu.BLOCK_ATLAS);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(blockAtlas);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() {
        // This stub builds the client on the first call, while Minecraft's getInstance only
        // returns the instance that its constructor stored.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation location) {
        if (!location.equals(blockAtlas.location())) throw new IllegalArgumentException("No atlas " + location);
        return blockAtlas::getSprite;
    }
}
