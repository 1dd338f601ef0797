// Stand-in for Minecraft 1.21.1's EntityRendererProvider: makes an entity type's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {

    EntityRenderer<T> create(Context context);

    /**
     * This stub's Context holds only the model set, unlike Minecraft's, which also carries
     * renderers and resources.
     */
    class Context {
        private final EntityModelSet modelSet;

        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

        public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
    }
}
