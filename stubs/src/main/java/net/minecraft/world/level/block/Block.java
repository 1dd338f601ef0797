// Stand-in for Minecraft 1.21.1's Block: whether it collides, its item and its tags.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    private final Holder.Reference<Block> holder = new Holder.Reference<>(this);
    private final boolean hasCollision;
    private final BlockState defaultState = new BlockState(this);
    Item item;

    public Block(boolean hasCollision) { this.hasCollision = hasCollision; }

    public BlockState defaultBlockState() { return defaultState; }

    public boolean hasCollision() { return hasCollision; }

    /** The item this block is placed from, or air. */
    public Item asItem() { return item == null ? Items.AIR : item; }

    public Holder.Reference<Block> builtInRegistryHolder() { return holder; }
}
