// Stand-in for Minecraft 1.21.1's MeleeAttackGoal: walks to the target and hits it when in reach, once every
// 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack, ticksUntilNextPath;

    /**
     * The see-through flag is ignored here; the real goal also needs a path in canUse and repaths
     * after 4 to 11 ticks, not a fixed 10.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        ticksUntilNextPath = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void stop() { mob.getNavigation().stop(); }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        if (--ticksUntilNextPath <= 0) {
            ticksUntilNextPath = 10;
            mob.getNavigation().moveTo(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack == 0 && mob.isWithinMeleeAttackRange(target)) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(target);
        }
    }
}
