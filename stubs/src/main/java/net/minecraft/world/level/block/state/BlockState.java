// Stand-in for Minecraft 1.21.1's BlockState (one state a block).
package net.minecraft.world.level.block.state;

import java.util.stream.*;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

/**
 * One property-less state per block, unlike vanilla's many states.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public Stream<TagKey<Block>> getTags() { return block.builtInRegistryHolder().tags(); }

    public boolean is(TagKey<Block> tag) { return block.builtInRegistryHolder().is(tag); }

    public boolean is(Block other) { return block == other; }
}
