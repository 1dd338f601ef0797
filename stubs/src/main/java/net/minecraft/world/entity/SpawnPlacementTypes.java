// Stand-in for Minecraft 1.21.1's SpawnPlacementTypes.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    /** On a block that collides, in a block that doesn't. */
    SpawnPlacementType ON_GROUND = (level, pos, type) ->
            level.getBlockState(pos.below()).getBlock().hasCollision() && !level.getBlockState(pos).getBlock().hasCollision();
}
