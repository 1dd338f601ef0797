// Stand-in for Minecraft 1.21.1's NeutralMob: a mob that stays angry at a target for a while.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

import org.jetbrains.annotations.*;

public interface NeutralMob {

    int getRemainingPersistentAngerTime();

    void setRemainingPersistentAngerTime(int time);

    @Nullable
    UUID getPersistentAngerTarget();

    void setPersistentAngerTarget(@Nullable UUID target);

    void startPersistentAngerTimer();

    @Nullable
    LivingEntity getTarget();

    void setTarget(@Nullable LivingEntity target);

    /**
     * A new target starts the anger timer. The timer runs down, except while the target is a player and
     * updateAnger is set; at zero the mob calms down.
     */
    default void updatePersistentAnger(ServerLevel level, boolean updateAnger) {
        LivingEntity target = getTarget();
        if (target != null && !target.getUUID().equals(getPersistentAngerTarget())) {
            setPersistentAngerTarget(target.getUUID());
            startPersistentAngerTimer();
        }
        int remaining = getRemainingPersistentAngerTime();
        if (remaining > 0 && (!(target instanceof Player) || !updateAnger)) {
            setRemainingPersistentAngerTime(remaining - 1);
            if (remaining == 1) stopBeingAngry();
        }
    }

    default void stopBeingAngry() {
        setPersistentAngerTarget(null);
        setTarget(null);
        setRemainingPersistentAngerTime(0);
    }
}
