// Stand-in for Minecraft 1.21.1's WaterAvoidingRandomStrollGoal; the stand-in leaves it idle.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class WaterAvoidingRandomStrollGoal extends Goal {

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {}

    @Override
    public boolean canUse() { return false; }
}
