/*
 * Renders the golem by drawing its model with a texture taken from a block, so the body looks like
 * whatever block the entity reports through getSurfaceBlockId. The renderer returns no render type
 * for the plain pass, so the textured body comes from BodyTextureLayer, which the constructor
 * adds. That layer resolves a block id's sprite names once into a static cache and picks one
 * sprite per entity by its id. It then wraps the buffer in a TilingVertexConsumer with that sprite
 * before rendering the parent model.
 */
package common.io.github.jason13official.evil_stone_golem.impl.client.renderer;

import static common.io.github.jason13official.evil_stone_golem.Constants.MOD_ID;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import neoforge.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import neoforge.io.github.jason13official.evil_stone_golem.impl.client.renderer.TilingVertexConsumer;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class EvilStoneGolemRenderer extends MobRenderer<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> {

    /**
     * The namespace and path are both the mod id, with layer name "main"; the constructor bakes
     * the golem model from this location.
     */
    public static final ModelLayerLocation EVIL_STONE_GOLEM = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(MOD_ID, MOD_ID), "main");

    public EvilStoneGolemRenderer(EntityRendererProvider.Context entityRendererProviderContext) {
        super(entityRendererProviderContext, new EvilStoneGolemModel<>(entityRendererProviderContext.bakeLayer(EVIL_STONE_GOLEM)), 0.7F);
        // This layer draws the normal textured body, because getRenderType returns null for the
        // plain pass.
        addLayer(new BodyTextureLayer(this));
    }

    @Override
    protected @Nullable RenderType getRenderType(EvilStoneGolem livingEntity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // The outline pass uses the block atlas, since getTextureLocation returns nothing else.
        if (glowing) {
            return RenderType.outline(getTextureLocation(livingEntity));
        } else if (translucent) {
            // Translucent drawing samples the block atlas directly, without the per-entity sprite
            // chosen in the layer.
            return RenderType.itemEntityTranslucentCull(InventoryMenu.BLOCK_ATLAS);
        } else return null;
    }

    @Override
    public ResourceLocation getTextureLocation(EvilStoneGolem entity) {
        return InventoryMenu.BLOCK_ATLAS;
    }

    private static class BodyTextureLayer extends RenderLayer<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> {

        /**
         * Static cache from block id to its distinct sprite names; it is shared by every layer
         * instance, filled lazily, and no shown code clears it.
         */
        private static final Map<ResourceLocation, List<ResourceLocation>> TEXTURE_CACHE = new HashMap<>();

        BodyTextureLayer(RenderLayerParent<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> renderer) {
            super(renderer);
        }

        /**
         * Unknown ids fall back to stone. Sprites from the six face-culled quad lists come first,
         * then those from the unculled list, kept in first-seen order with duplicates dropped.
         */
        private static List<ResourceLocation> resolveTextures(ResourceLocation blockId) {
            return TEXTURE_CACHE.computeIfAbsent(blockId, id -> {
                BlockState state = BuiltInRegistries.BLOCK.getOptional(id)
                        .orElse(Blocks.STONE).defaultBlockState();
                BlockModelShaper shaper =
                        Minecraft.getInstance().getBlockRenderer().getBlockModelShaper();
                BakedModel model = shaper.getBlockModel(state);
                // A fixed seed means models with random variants give the same quads on each
                // lookup.
                RandomSource random = RandomSource.create(0L);
                LinkedHashSet<ResourceLocation> names = new LinkedHashSet<>();
                for (Direction dir : Direction.values()) {
                    for (var quad : model.getQuads(state, dir, random)) {
                        names.add(quad.getSprite().contents().name());
                    }
                }
                for (var quad : model.getQuads(state, null, random)) {
                    names.add(quad.getSprite().contents().name());
                }
                // A model with no quads falls back to its particle icon, so the list is never
                // empty and the modulo in render cannot divide by zero.
                if (names.isEmpty()) {
                    names.add(model.getParticleIcon().contents().name());
                }
                return new ArrayList<>(names);
            });
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EvilStoneGolem entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // Invisible golems get no textured body from this layer.
            if (entity.isInvisible()) {
                return;
            }
            ResourceLocation blockId = entity.getSurfaceBlockId();
            List<ResourceLocation> textures = resolveTextures(blockId);
            // floorMod keeps the index in range even for negative ids; for example, id 7 with 3
            // sprites picks index 1, and id -1 picks index 2.
            ResourceLocation textureName = textures.get(Math.floorMod(entity.getId(), textures.size()));
            // The sprite is looked up in the block atlas, and its render type is built through the
            // parent model's renderType function.
            Material material = new Material(InventoryMenu.BLOCK_ATLAS, textureName);
            VertexConsumer consumer = new TilingVertexConsumer(
                    buffer.getBuffer(material.renderType(this.getParentModel()::renderType)),
                    material.sprite()
            );
            // A zero white-flash amount is passed, so only the entity's own hurt state affects the
            // overlay.
            int overlay = LivingEntityRenderer.getOverlayCoords(entity, 0.0F);
            this.getParentModel().renderToBuffer(poseStack, consumer, packedLight, overlay);
        }
    }
}
