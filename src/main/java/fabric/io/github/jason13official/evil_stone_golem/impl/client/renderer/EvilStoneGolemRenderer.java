/*
 * Draws the golem with a skin taken from a block. The renderer's own pass yields a render type
 * only when glowing or translucent, and an added layer supplies the body texture. That layer asks
 * the entity for a surface block id, resolves the sprites used by that block's baked model (cached
 * per id in a shared map), and picks one per entity from its method_5628 value. It then renders
 * the whole model through TilingVertexConsumer, so the chosen sprite repeats across the golem's
 * UVs.
 */
package fabric.io.github.jason13official.evil_stone_golem.impl.client.renderer;

import fabric.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1087;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4730;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_773;
import net.minecraft.class_777;
import net.minecraft.class_7923;
import net.minecraft.class_922;
import net.minecraft.class_927;

import org.jetbrains.annotations.Nullable;

public class EvilStoneGolemRenderer
        extends class_927<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> {

    /**
     * Key that the constructor passes to context.method_32167 to obtain the root part handed to
     * EvilStoneGolemModel.
     */
    public static final class_5601 EVIL_STONE_GOLEM =
            new class_5601(class_2960.method_60655("evil_stone_golem", "evil_stone_golem"), "main");

    public EvilStoneGolemRenderer(class_5617.class_5618 context) {
        super(context, new EvilStoneGolemModel<>(context.method_32167(EVIL_STONE_GOLEM)), 0.7f);
        this.method_4046(new BodyTextureLayer(this));
    }

    @Override
    protected @Nullable class_1921 method_24302(
            EvilStoneGolem entity,
            boolean bodyVisible,
            boolean translucent,
            boolean glowing
    ) {
        // Glowing is checked first, so an entity that is both glowing and translucent gets the
        // method_23287 type built from method_3931; with neither flag, null is returned and the
        // visible body is left to BodyTextureLayer.
        if (glowing) {
            return class_1921.method_23287(this.method_3931(entity));
        }
        if (translucent) {
            return class_1921.method_29379(class_1723.field_21668);
        }
        return null;
    }

    @Override
    public class_2960 method_3931(EvilStoneGolem entity) {
        return class_1723.field_21668;
    }

    private static class BodyTextureLayer
            extends class_3887<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> {

        /**
         * Shared by every layer instance and filled lazily by resolveTextures; nothing in this
         * class removes entries, so each block id is resolved once.
         */
        private static final Map<class_2960, List<class_2960>> TEXTURE_CACHE = new HashMap<>();

        BodyTextureLayer(class_3883<EvilStoneGolem, EvilStoneGolemModel<EvilStoneGolem>> renderer) {
            super(renderer);
        }

        /**
         * Returns the distinct texture identifiers used by the block's baked model, cached per block id.
         * Quads are collected for every direction plus the unculled list with a fixed seed of 0; if none
         * are found, the model's particle sprite is used. Unknown ids fall back to stone.
         */
        private static List<class_2960> resolveTextures(class_2960 blockId) {
            return TEXTURE_CACHE.computeIfAbsent(blockId, id -> {
                class_2680 state = class_7923.field_41175.method_17966(id).orElse(class_2246.field_10340).method_9564();
                class_773 shaper = class_310.method_1551().method_1541().method_3351();
                class_1087 model = shaper.method_3335(state);
                class_5819 random = class_5819.method_43049(0L);
                // Insertion order is kept and duplicates drop out, so a block that uses one sprite
                // on all six faces yields a one-element list and the index picked in method_4199
                // stays stable.
                LinkedHashSet<class_2960> names = new LinkedHashSet<>();
                for (class_2350 dir : class_2350.values()) {
                    for (class_777 quad : model.method_4707(state, dir, random)) {
                        names.add(quad.method_35788().method_45851().method_45816());
                    }
                }
                for (class_777 quad : model.method_4707(state, null, random)) {
                    names.add(quad.method_35788().method_45851().method_45816());
                }
                // This fallback guarantees at least one entry, which the floorMod in method_4199
                // needs to avoid a division by zero.
                if (names.isEmpty()) {
                    names.add(model.method_4711().method_45851().method_45816());
                }
                return new ArrayList<>(names);
            });
        }

        @Override
        public void method_4199(
                class_4587 poseStack,
                class_4597 buffer,
                int packedLight,
                EvilStoneGolem entity,
                float limbSwing,
                float limbSwingAmount,
                float partialTick,
                float ageInTicks,
                float netHeadYaw,
                float headPitch
        ) {
            // When method_5767 is true, the layer draws nothing.
            if (entity.method_5767()) {
                return;
            }

            class_2960 blockId = entity.getSurfaceBlockId();
            List<class_2960> textures = resolveTextures(blockId);

            // floorMod keeps the index in range even for negative values: with three textures, 7
            // picks index 1 and −2 also picks index 1, so golems on the same block can show
            // different sprites.
            class_2960 textureName = textures.get(Math.floorMod(entity.method_5628(), textures.size()));
            class_4730 material = new class_4730(class_1723.field_21668, textureName);

            // TilingVertexConsumer maps each model UV into the chosen sprite and repeats it once
            // per whole UV unit, so the golem's UV layout is not stretched across the atlas.
            class_4588 consumer = new TilingVertexConsumer(
                    buffer.getBuffer(material.method_24146(this.method_17165()::method_23500)),
                    material.method_24148()
            );

            // The overlay comes from class_922.method_23622 with a second argument of 0 and is
            // passed, together with packedLight, into the model's own render call.
            int overlay = class_922.method_23622(entity, 0.0F);
            this.method_17165().method_60879(poseStack, consumer, packedLight, overlay);
        }

    }

}
