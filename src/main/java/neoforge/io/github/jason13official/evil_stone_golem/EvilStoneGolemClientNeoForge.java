/*
 * Registers the golem's client rendering on the mod event bus. One listener ties the entity type
 * to its renderer factory, and the other ties the renderer's layer key to the model's mesh
 * builder.
 */
package neoforge.io.github.jason13official.evil_stone_golem;

import neoforge.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import neoforge.io.github.jason13official.evil_stone_golem.impl.client.renderer.EvilStoneGolemRenderer;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Built only on the physical client, so rendering classes stay out of the common setup.
 */
public class EvilStoneGolemClientNeoForge {

    public EvilStoneGolemClientNeoForge(IEventBus modEventBus) {
        modEventBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            // EvilStoneGolemRenderer::new is held as a factory and is only called when the game
            // builds entity renderers.
            event.registerEntityRenderer(ModEntities.EVIL_STONE_GOLEM, EvilStoneGolemRenderer::new);
        });
        modEventBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(EvilStoneGolemRenderer.EVIL_STONE_GOLEM, EvilStoneGolemModel::createBodyLayer);
        });
    }
}
