// Stand-in for Minecraft 1.21.1's Blocks: a few vanilla blocks with their vanilla tags, and their items. The door stands open.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

/**
 * Binds tags and registers items at block registration, where vanilla loads tags from data and
 * registers block items in Items; oak_door lacks vanilla's collision.
 */
public class Blocks {
    public static final Block AIR = register("air", false, false);
    public static final Block STONE = register("stone", true, true, BlockTags.BASE_STONE_OVERWORLD, BlockTags.STONE_ORE_REPLACEABLES, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block DEEPSLATE = register("deepslate", true, true, BlockTags.BASE_STONE_OVERWORLD, BlockTags.DEEPSLATE_ORE_REPLACEABLES, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block IRON_ORE = register("iron_ore", true, true, BlockTags.IRON_ORES, BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block DIRT = register("dirt", true, true, BlockTags.MINEABLE_WITH_SHOVEL);
    public static final Block OAK_DOOR = register("oak_door", false, true, BlockTags.DOORS, BlockTags.MINEABLE_WITH_AXE);
    public static final Block WATER = register("water", false, false);

    @SafeVarargs
    private static Block register(String name, boolean hasCollision, boolean hasItem, TagKey<Block>... tags) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block(hasCollision));
        if (hasItem) block.item = Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties()));
        block.builtInRegistryHolder().bindTags(List.of(tags));
        return block;
    }
}
