// Stand-in for Minecraft 1.21.1's MoveTowardsTargetGoal; the stand-in leaves it idle.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MoveTowardsTargetGoal extends Goal {

    public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {}

    @Override
    public boolean canUse() { return false; }
}
