// Stand-in for Minecraft 1.21.1's ItemTags (the ones the mod and the stand-in use).
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ItemTags {
    public static final TagKey<Item> STONE_CRAFTING_MATERIALS = create("stone_crafting_materials");
    public static final TagKey<Item> STONE_TOOL_MATERIALS = create("stone_tool_materials");
    public static final TagKey<Item> STONE_BRICKS = create("stone_bricks");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> AXES = create("axes");

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
    }
}
