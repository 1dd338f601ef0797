/*
 * Checks the three steps of CommonExample: the registration order and the egg's link to its type,
 * the rendered golem's vertex count and sprite, and the planned path through the gap. Registration
 * runs once, before any test.
 */
package common.io.github.jason13official.evil_stone_golem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import common.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.pathfinder.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** common/'s library calls, as CommonExample makes them (jobs 1, 11 and 4). */
class CommonLibraryTest {

    @BeforeAll
    static void register() {
        // Asserts the ids in insertion order, so the type must be registered before its egg.
        assertEquals(List.of("evil_stone_golem:evil_stone_golem", "evil_stone_golem:evil_stone_golem_egg"),
                CommonExample.register().keySet().stream().map(ResourceLocation::toString).toList());
    }

    @Test
    void registersTheTypeThenAnEggForIt() {
        assertSame(ModEntities.EVIL_STONE_GOLEM, ((SpawnEggItem) ModEntities.EVIL_STONE_GOLEM_EGG).getType(ItemStack.EMPTY));
        assertEquals(2.7F, ModEntities.EVIL_STONE_GOLEM.getHeight());
    }

    @Test
    void rendersTheGolemTiledWithOneSpriteOfItsSurfaceBlock() {
        var vertices = CommonExample.render().get(RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS));
        // The bound is 4 * 5 * 6 = 120 vertices, or 30 quads; a count above it is taken as
        // evidence that faces were tiled.
        assertTrue(vertices.size() > 4 * 5 * 6);
        var sprites = CommonExample.sprites(vertices);
        assertEquals(1, sprites.size());
        // The prefix block/deepslate accepts both block/deepslate and block/deepslate_top, since
        // NeoForgeJobsTest shows the choice between them follows the golem's id.
        assertTrue(sprites.iterator().next().getPath().startsWith("block/deepslate"));
    }

    @Test
    void plansAsAOneBlockBodyThroughAOneBlockGap() {
        Path path = CommonExample.pathThroughGap();
        assertTrue(path.canReach());
        // The gap node at x 0, z 0 must appear within the first nine nodes; the i < count guard
        // skips indices past the end of a shorter path.
        assertTrue(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8).stream().anyMatch(i -> i < path.getNodeCount()
                && path.getNode(i).x == 0 && path.getNode(i).z == 0));
    }
}
