// Stand-in for Minecraft 1.21.1's TargetGoal: keeps a living target within follow range, and drops it when
// it stops.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && mob.distanceTo(target) <= getFollowDistance();
    }

    @Override
    public void stop() { mob.setTarget(null); }
}
