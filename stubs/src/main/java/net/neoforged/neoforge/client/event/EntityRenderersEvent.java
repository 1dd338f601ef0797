// Stand-in for NeoForge 21.1's EntityRenderersEvent: on the client, mods register entity renderers and model
// layers.
package net.neoforged.neoforge.client.event;

import java.util.function.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class EntityRenderersEvent extends Event {

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRenderers.register(type, provider);
        }
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
            EntityModelSet.LAYERS.put(location, supplier);
        }
    }
}
