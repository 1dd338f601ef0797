// Stand-in for Minecraft 1.21.1's ResetUniversalAngerTargetGoal; the stand-in leaves it idle.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {}

    @Override
    public boolean canUse() { return false; }
}
