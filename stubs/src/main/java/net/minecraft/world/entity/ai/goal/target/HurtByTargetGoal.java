// Stand-in for Minecraft 1.21.1's HurtByTargetGoal: targets whatever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp = Integer.MIN_VALUE;

    /**
     * The classes to ignore are dropped here; the real goal skips attackers of those types.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob); }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    @Override
    public void start() {
        mob.setTarget(mob.getLastHurtByMob());
        timestamp = mob.getLastHurtByMobTimestamp();
    }
}
