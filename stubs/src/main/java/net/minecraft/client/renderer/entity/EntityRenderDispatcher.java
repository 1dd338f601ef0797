// Stand-in for Minecraft 1.21.1's EntityRenderDispatcher: makes each type's renderer from its registered
// provider and the registered model layers, once.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Each renderer is built on its first request here, and a type with no provider throws.
        // The real dispatcher builds all renderers on resource reload and returns null for an
        // unregistered type.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
            if (provider == null) throw new IllegalStateException("No renderer registered for " + type);
            return provider.create(new EntityRendererProvider.Context(new EntityModelSet()));
        });
    }

    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        getRenderer(entity).render(entity, entity.getYRot(), partialTick, poseStack, buffer, packedLight);
    }
}
