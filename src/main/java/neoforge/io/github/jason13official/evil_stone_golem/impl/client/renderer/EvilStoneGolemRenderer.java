/*
 * Renders the golem with sprites taken from the block atlas. The plain render type is null, so the
 * normal body draw is skipped and a layer draws the body instead. That layer asks the entity for a
 * block id, turns that block's baked model into a cached list of sprite names, picks one by entity
 * id, and draws the model through a TilingVertexConsumer built on that sprite. Glowing and
 * translucent golems still get a render type from getRenderType, and that type uses the whole
 * atlas.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import neoforge.io.github.jason13official.evil_stone_golem.Constants;
import neoforge.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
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
     * bakeLayer looks the model up by this key, so it must match the key under which the model's
     * layer definition is registered.
     */
    public static final ModelLayerLocation EVIL_STONE_GOLEM = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath(
                    Constants.MOD_ID,
                    "evil_stone_golem"
            ),
            "main"
    );

    public EvilStoneGolemRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius.
        super(context, new EvilStoneGolemModel<>(context.bakeLayer(EVIL_STONE_GOLEM)), 0.7f);
        this.addLayer(new BodyTextureLayer(this));
    }

    @Nullable
    @Override
    protected RenderType getRenderType(EvilStoneGolem entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing) {
            return RenderType.outline(this.getTextureLocation(entity));
        } else if (translucent) {
            // Translucent golems draw from the whole block atlas rather than from the layer's
            // per-block sprite.
            return RenderType.itemEntityTranslucentCull(InventoryMenu.BLOCK_ATLAS);
        } else {
            return null;
        }
    }

    @Override
    public ResourceLocation getTextureLocation(EvilStoneGolem entity) {
        // The body sprite is chosen in BodyTextureLayer, so the renderer itself only names the
        // atlas.
        return InventoryMenu.BLOCK_ATLAS;
    }

    private static class BodyTextureLayer extends RenderLayer<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> {
        /**
         * Shared by all layer instances and filled lazily for each block id; entries are never
         * removed.
         */
        private static final Map<ResourceLocation, List<ResourceLocation>> TEXTURE_CACHE = new HashMap<>();

        BodyTextureLayer(RenderLayerParent<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> renderer) {
            super(renderer);
        }

        /**
         * An unknown id falls back to stone. Sprite names come first from each face's quads and
         * then from the direction-free quads, with duplicates dropped in first-seen order, so a
         * block with one texture on every face yields a one-element list.
         */
        private static List<ResourceLocation> resolveTextures(ResourceLocation blockId) {
            return TEXTURE_CACHE.computeIfAbsent(blockId, id -> {
                BlockState state = BuiltInRegistries.BLOCK.getOptional(id)
                        .orElse(Blocks.STONE)
                        .defaultBlockState();
                BlockModelShaper shaper = Minecraft.getInstance().getBlockRenderer().getBlockModelShaper();
                BakedModel model = shaper.getBlockModel(state);
                // A fixed seed makes models with random variants return the same quads each time,
                // so the cached list stays stable.
                RandomSource random = RandomSource.create(0L);
                LinkedHashSet<ResourceLocation> names = new LinkedHashSet<>();
                for (Direction dir : Direction.values()) {
                    for (BakedQuad quad : model.getQuads(state, dir, random)) {
                        names.add(quad.getSprite().contents().name());
                    }
                }
                for (BakedQuad quad : model.getQuads(state, null, random)) {
                    names.add(quad.getSprite().contents().name());
                }
                // Guarantees at least one name, which render needs because it takes the entity id
                // modulo the list size.
                if (names.isEmpty()) {
                    names.add(model.getParticleIcon().contents().name());
                }
                return new ArrayList<>(names);
            });
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                           EvilStoneGolem entity, float limbSwing, float limbSwingAmount,
                           float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            if (entity.isInvisible()) return;
            ResourceLocation blockId = entity.getSurfaceBlockId();
            List<ResourceLocation> textures = resolveTextures(blockId);
            // floorMod keeps the index between 0 and size-1 even for negative ids. An entity with
            // id 7 and three sprites always uses index 1, so each golem keeps the same sprite
            // across frames.
            ResourceLocation textureName = textures.get(Math.floorMod(entity.getId(), textures.size()));
            Material material = new Material(InventoryMenu.BLOCK_ATLAS, textureName);
            VertexConsumer consumer = new TilingVertexConsumer(
                    buffer.getBuffer(material.renderType(this.getParentModel()::renderType)),
                    material.sprite()
            );
            // An overlay value of 0 means no white flash, while the hurt tint still comes from the
            // entity.
            int overlay = LivingEntityRenderer.getOverlayCoords(entity, 0.0f);
            this.getParentModel().renderToBuffer(poseStack, consumer, packedLight, overlay);
        }
    }
}
