// Stand-in for Minecraft 1.21.1's BlockModelShaper: the stand-in blocks' models, as vanilla draws them. Most
// are one texture on all faces; deepslate has its own top and bottom; the door's two quads belong to no
// face; water and air have no quads, only a particle sprite.
package net.minecraft.client.renderer.block;

import java.util.*;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public class BlockModelShaper {
    private final TextureAtlas atlas;

    public BlockModelShaper(TextureAtlas atlas) { this.atlas = atlas; }

    public BakedModel getBlockModel(BlockState state) {
        String name = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
        return switch (name) {
            case "deepslate" -> new CubeModel(sprite("deepslate_top"), sprite("deepslate"), List.of());
            case "oak_door" -> new CubeModel(null, sprite("oak_door_bottom"), List.of(quad("oak_door_bottom"), quad("oak_door_top")));
            case "water" -> new CubeModel(null, sprite("water_still"), List.of());
            case "air" -> new CubeModel(null, atlas.getSprite(ResourceLocation.withDefaultNamespace("missingno")), List.of());
            default -> new CubeModel(sprite(name), sprite(name), List.of());
        };
    }

    private TextureAtlasSprite sprite(String block) {
        return atlas.getSprite(ResourceLocation.withDefaultNamespace("block/" + block));
    }

    private BakedQuad quad(String block) { return new BakedQuad(sprite(block)); }

    /** endSprite on the top and bottom faces and sideSprite on the sides, when endSprite is set. */
    private record CubeModel(TextureAtlasSprite endSprite, TextureAtlasSprite sideSprite, List<BakedQuad> unculled) implements BakedModel {

        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) {
            if (side == null) return unculled;
            if (endSprite == null) return List.of();
            return List.of(new BakedQuad(side == Direction.UP || side == Direction.DOWN ? endSprite : sideSprite));
        }

        @Override
        public TextureAtlasSprite getParticleIcon() { return sideSprite; }
    }
}
