/*
 * Drives the common library end to end from main, and exposes each step for CommonLibraryTest.
 * register collects the entity type and its egg into an insertion-ordered map and fills the
 * default attribute table. render draws one golem through the entity render dispatcher and returns
 * the vertices grouped by render type. sprites reduces those vertices to the atlas sprites they
 * sample, and pathThroughGap plans a golem route through a walled floor. main calls them in the
 * order register, render, pathThroughGap.
 */
package common.io.github.jason13official.evil_stone_golem;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;

import common.io.github.jason13official.evil_stone_golem.impl.client.renderer.EvilStoneGolemRenderer;
import common.io.github.jason13official.evil_stone_golem.impl.common.entity.navigation.CrawlCapableNavigation;
import common.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;
import neoforge.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.Path;

/** A caller of common/'s library on the stand-in host: registration, the renderer and the navigation. */
public class CommonExample {

    public static void main(String[] args) {
        Map<ResourceLocation, Object> registered = register();
        // getType is asked with an empty stack, so the comparison shows the egg's own type and not
        // a type carried by stack data.
        System.out.println("registered " + registered.keySet() + "; the egg is for that type: "
                + (((SpawnEggItem) ModEntities.EVIL_STONE_GOLEM_EGG).getType(ItemStack.EMPTY) == ModEntities.EVIL_STONE_GOLEM));
        // Four vertices make one quad, so vertices.size() / 4 counts the quads of each render
        // type; for example, 240 vertices print as 60 quads.
        render().forEach((type, vertices) -> System.out.printf("drew %d quads of %s, sprites %s%n", vertices.size() / 4, type.name(), sprites(vertices)));
        Path path = pathThroughGap();
        System.out.print("path through the one-block gap in the wall at x 0:");
        // Prints each node's block position in path order, from the first node onward.
        for (int i = 0; i < path.getNodeCount(); i++) System.out.print(" " + path.getNode(i).asBlockPos());
        System.out.println(path.canReach() ? " (reaches x 3)" : " (blocked)");
    }

    /** The type, then the egg made for it, handed to the caller's consumers. */
    static Map<ResourceLocation, Object> register() {
        // The LinkedHashMap keeps registration order, which CommonLibraryTest asserts: the type's
        // id comes before the egg's id.
        Map<ResourceLocation, Object> registered = new LinkedHashMap<>();
        // ModEntities hands each created object and its id to the consumer, and here the consumer
        // only records them.
        ModEntities.register((type, id) -> registered.put(id, type));
        ModEntities.registerSpawnEggItems((item, id) -> registered.put(id, item));
        // The attribute table is filled by this caller and not by either ModEntities call above,
        // so later golem creation finds its defaults through DefaultAttributes.
        DefaultAttributes.put(ModEntities.EVIL_STONE_GOLEM, EvilStoneGolem.createAttributes().build());
        return registered;
    }

    /** One frame of a golem on a client level, drawn by the renderer with its model layer registered. */
    static Map<net.minecraft.client.renderer.RenderType, List<MultiBufferSource.Vertex>> render() {
        // The layer definition and the renderer provider are both in place before the dispatcher
        // is asked to draw.
        EntityModelSet.LAYERS.put(EvilStoneGolemRenderer.EVIL_STONE_GOLEM, EvilStoneGolemModel::createBodyLayer);
        EntityRenderers.register(ModEntities.EVIL_STONE_GOLEM, EvilStoneGolemRenderer::new);
        Level level = new Level(true);
        // The player exists only for the draw and is reset to null after it, so it does not carry
        // over to other callers of the shared Minecraft instance.
        Minecraft.getInstance().player = new LocalPlayer(level);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Draws a freshly created golem with yaw 0 into buffers, which records the vertices of
        // each render type separately.
        Minecraft.getInstance().getEntityRenderDispatcher().render(ModEntities.EVIL_STONE_GOLEM.create(level), 0, new PoseStack(), buffers, 0xF000F0);
        Minecraft.getInstance().player = null;
        return buffers.vertices;
    }

    /** The sprites at the centres of the quads drawn. */
    static Set<ResourceLocation> sprites(List<MultiBufferSource.Vertex> vertices) {
        Set<ResourceLocation> sprites = new LinkedHashSet<>();
        // Steps one quad at a time; the i + 3 bound drops any trailing group of fewer than four
        // vertices.
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            List<MultiBufferSource.Vertex> quad = vertices.subList(i, i + 4);
            // Looks the sprite up at the quad's mean UV and not at a corner, because corners can
            // sit on a border shared with a neighbouring sprite. For example, u values 0.5, 0.5,
            // 0.75, 0.75 average to 0.625, which lies strictly inside the quad's own range.
            sprites.add(Minecraft.getInstance().blockAtlas.spriteAt((float) quad.stream().mapToDouble(v -> v.u).average().orElse(0),
                    (float) quad.stream().mapToDouble(v -> v.v).average().orElse(0)));
        }
        return sprites;
    }

    /** A path, planned by CrawlCapableNavigation for a golem, through a wall at x 0 that is open at z 0 only. */
    static Path pathThroughGap() {
        ServerLevel level = new ServerLevel();
        // Lays a stone floor from -3 to 3 at y 0, plus a one-block wall at x 0, y 1 that is left
        // open only at z 0.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState());
                if (x == 0 && z != 0) level.setBlockAndUpdate(new BlockPos(x, 1, z), Blocks.STONE.defaultBlockState());
            }
        }
        EvilStoneGolem golem = ModEntities.EVIL_STONE_GOLEM.create(level);
        // The golem starts in block (-2, 1, 1), west of the wall and one row off the gap, so any
        // route must turn to z 0 to pass.
        golem.setPos(-2.5, 1, 1.5);
        // The target (3, 1, 1) mirrors the start on the east side, and an accuracy of 0 asks for
        // that exact block.
        return new CrawlCapableNavigation(golem, level).createPath(new BlockPos(3, 1, 1), 0);
    }
}
