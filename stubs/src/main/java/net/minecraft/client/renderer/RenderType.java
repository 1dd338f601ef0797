// Stand-in for Minecraft 1.21.1's RenderType: how a buffer is drawn, and with which texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
        return new RenderType("item_entity_translucent_cull", texture);
    }

    public static RenderType outline(ResourceLocation texture) { return new RenderType("outline", texture); }
}
