// Stand-in for Fabric API's EntityModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public final class EntityModelLayerRegistry {

    public static void registerModelLayer(ModelLayerLocation layer, TexturedModelDataProvider provider) {
        EntityModelSet.LAYERS.put(layer, provider::createModelData);
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        LayerDefinition createModelData();
    }
}
