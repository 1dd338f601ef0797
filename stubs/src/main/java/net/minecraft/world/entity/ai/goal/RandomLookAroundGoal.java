// Stand-in for Minecraft 1.21.1's RandomLookAroundGoal; the stand-in leaves it idle.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class RandomLookAroundGoal extends Goal {

    public RandomLookAroundGoal(Mob mob) {}

    @Override
    public boolean canUse() { return false; }
}
