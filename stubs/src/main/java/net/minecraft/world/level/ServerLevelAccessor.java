// Stand-in for Minecraft 1.21.1's ServerLevelAccessor: the level as spawn rules see it.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.block.state.*;

public interface ServerLevelAccessor {

    BlockState getBlockState(BlockPos pos);

    int getBrightness(LightLayer layer, BlockPos pos);

    Difficulty getDifficulty();
}
