// Stand-in for Minecraft 1.21.1's InventoryMenu, for the block atlas id.
package net.minecraft.world.inventory;

import net.minecraft.resources.*;

public class InventoryMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
}
