// Stand-in for Minecraft 1.21.1's Items: air and three tools, with their vanilla tags.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Items {
    public static final Item AIR = register("air");
    public static final Item IRON_PICKAXE = register("iron_pickaxe", ItemTags.PICKAXES);
    public static final Item IRON_SWORD = register("iron_sword", ItemTags.SWORDS);
    public static final Item IRON_AXE = register("iron_axe", ItemTags.AXES);


    @SafeVarargs
    private static Item register(String name, TagKey<Item>... tags) {
        Item item = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
        // Each tool gets a single tag here; the real tools carry further tags.
        item.builtInRegistryHolder().bindTags(List.of(tags));
        return item;
    }
}
