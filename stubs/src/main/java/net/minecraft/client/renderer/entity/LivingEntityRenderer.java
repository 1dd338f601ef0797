// Stand-in for Minecraft 1.21.1's LivingEntityRenderer: poses the model from the entity, draws the body
// pass in the render type it picks, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

import org.jetbrains.annotations.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        float ageInTicks = entity.tickCount + partialTick;
        float netHeadYaw = entity.yHeadRot - entity.yBodyRot, headPitch = entity.getXRot();
        // Limb swing and swing amount are always 0 here, while the real renderer takes them from
        // the entity's walk animation; it also applies body-yaw rotation, scaling and
        // prepareMobModel, which this stub does not.
        model.setupAnim(entity, 0, 0, ageInTicks, netHeadYaw, headPitch);
        boolean bodyVisible = !entity.isInvisible();
        boolean translucent = !bodyVisible && !entity.isInvisibleTo(Minecraft.getInstance().player);
        RenderType renderType = getRenderType(entity, bodyVisible, translucent, entity.isCurrentlyGlowing());
        if (renderType != null) {
            model.renderToBuffer(poseStack, buffer.getBuffer(renderType), packedLight, getOverlayCoords(entity, 0), translucent ? 0x26FFFFFF : -1);
        }
        if (!entity.isSpectator()) {
            for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, 0, 0, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.popPose();
    }

    @Nullable
    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = getTextureLocation(entity);
        if (translucent) return RenderType.itemEntityTranslucentCull(texture);
        if (bodyVisible) return model.renderType(texture);
        return glowing ? RenderType.outline(texture) : null;
    }

    /** The overlay texture cell: u from the white flash, v red while hurt or dying. */
    public static int getOverlayCoords(LivingEntity entity, float u) {
        return (int) (u * 15) | (entity.hurtTime > 0 || entity.deathTime > 0 ? 3 : 10) << 16;
    }
}
