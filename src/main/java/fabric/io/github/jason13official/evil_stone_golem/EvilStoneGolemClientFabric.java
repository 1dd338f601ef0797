/*
 * Client entry point that links the golem entity type to its renderer factory. It also registers
 * the body layer definition from the model under the renderer's model layer key, so the renderer
 * and model share one layer id.
 */
package fabric.io.github.jason13official.evil_stone_golem;

import fabric.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import fabric.io.github.jason13official.evil_stone_golem.impl.client.renderer.EvilStoneGolemRenderer;
import fabric.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class EvilStoneGolemClientFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.EVIL_STONE_GOLEM, EvilStoneGolemRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(EvilStoneGolemRenderer.EVIL_STONE_GOLEM, EvilStoneGolemModel::createBodyLayer);
    }
}
