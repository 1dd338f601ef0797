// Stand-in for Minecraft 1.21.1's Model.
package net.minecraft.client.model;

import java.util.function.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public abstract class Model {
    private final Function<ResourceLocation, RenderType> renderType;

    public Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public final RenderType renderType(ResourceLocation location) { return renderType.apply(location); }

    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);

    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        renderToBuffer(poseStack, buffer, packedLight, packedOverlay, -1);
    }
}
