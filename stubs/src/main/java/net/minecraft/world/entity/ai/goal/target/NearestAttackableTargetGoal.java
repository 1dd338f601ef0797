// Stand-in for Minecraft 1.21.1's NearestAttackableTargetGoal: about once in randomInterval ticks, takes the
// nearest living entity of the class within follow range that the predicate accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;

import org.jetbrains.annotations.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    @Nullable private final Predicate<LivingEntity> targetPredicate;
    @Nullable private LivingEntity target;

    /**
     * mustSee and mustReach are ignored here, so entities behind walls or out of path reach still
     * qualify, unlike in the real goal.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.targetPredicate = targetPredicate;
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        double range = getFollowDistance();
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4, range),
                        e -> e != mob && e.isAlive() && (targetPredicate == null || targetPredicate.test(e)))
                .stream().min(Comparator.comparingDouble(mob::distanceTo)).orElse(null);
        return target != null;
    }

    @Override
    public void start() { mob.setTarget(target); }
}
