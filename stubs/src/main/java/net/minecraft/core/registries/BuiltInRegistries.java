// Stand-in for Minecraft 1.21.1's BuiltInRegistries: blocks, items and entity types, vanilla ones included.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);

    static {
        bootstrap(Items.AIR, Blocks.AIR, EntityType.PLAYER);
    }

    /** Reading the fields loads the vanilla entries, whichever class loads first. */
    private static void bootstrap(Object... vanilla) {}
}
