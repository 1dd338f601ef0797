/*
 * Holds the state that NeutralMob's anger logic reads and writes: a countdown of remaining anger
 * ticks and the UUID of the entity being held a grudge against. startPersistentAngerTimer loads
 * the countdown with a random duration, and the plain getters and setters let NeutralMob's default
 * methods drive that state.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity;

import java.util.UUID;

import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractPersistentAngerPathfinderMob extends Monster implements NeutralMob
{
    /**
     * TimeUtil.rangeOfSeconds converts seconds to ticks at 20 per second, so a sample falls
     * between 400 and 780 ticks inclusive.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
    private int remainingPersistentAngerTime;
    /**
     * Null means no anger target is being remembered.
     */
    @Nullable private UUID persistentAngerTarget;

    public AbstractPersistentAngerPathfinderMob(EntityType<? extends AbstractPersistentAngerPathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public void startPersistentAngerTimer() {
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    @Override
    public int getRemainingPersistentAngerTime() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void setRemainingPersistentAngerTime(int amount) {
        this.remainingPersistentAngerTime = amount;
    }

    @Nullable
    @Override
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    @Override
    public void setPersistentAngerTarget(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
