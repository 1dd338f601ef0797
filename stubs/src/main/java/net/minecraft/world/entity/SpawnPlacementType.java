// Stand-in for Minecraft 1.21.1's SpawnPlacementType: where a mob may stand when it spawns.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

@FunctionalInterface
public interface SpawnPlacementType {
    boolean isSpawnPositionOk(ServerLevelAccessor level, BlockPos pos, EntityType<?> type);
}
