// Stand-in for Minecraft 1.21.1's PathNavigationRegion: the blocks a path search reads.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class PathNavigationRegion {
    private final Level level;

    public PathNavigationRegion(Level level) { this.level = level; }

    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
}
