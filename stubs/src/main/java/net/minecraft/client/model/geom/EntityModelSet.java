// Stand-in for Minecraft 1.21.1's EntityModelSet: the registered model layers, baked on demand.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> layer = LAYERS.get(location);
        if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
        return layer.get().bakeRoot();
    }
}
