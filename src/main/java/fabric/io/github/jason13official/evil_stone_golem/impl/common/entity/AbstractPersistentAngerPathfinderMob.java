/*
 * Keeps a mob's remaining anger time and the UUID of its anger target in two plain fields, which
 * the overridden class_5354 getters and setters read and write. method_29509 draws a fresh
 * duration from PERSISTENT_ANGER_TIME with the entity's own random source and stores it through
 * method_29514, so subclasses only need to call it to restart the timer.
 */
package fabric.io.github.jason13official.evil_stone_golem.impl.common.entity;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_4802;
import net.minecraft.class_5354;
import net.minecraft.class_6019;

import org.jetbrains.annotations.Nullable;

/**
 * A monster which can be persistently angered
 */
public abstract class AbstractPersistentAngerPathfinderMob extends class_1588 implements class_5354 {
    /**
     * Range built from the bounds 20 and 39; method_29509 samples one value from it on each call,
     * so repeated calls give varying durations.
     */
    private static final class_6019 PERSISTENT_ANGER_TIME = class_4802.method_24505(20, 39);

    private int remainingPersistentAngerTime;
    /**
     * Starts as null and stays null until method_29513 stores a value, so callers of method_29508
     * must handle null.
     */
    @Nullable
    private UUID persistentAngerTarget;

    public AbstractPersistentAngerPathfinderMob(class_1299<? extends AbstractPersistentAngerPathfinderMob> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_29509() {
        this.method_29514(PERSISTENT_ANGER_TIME.method_35008(this.field_5974));
    }

    public int method_29507() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void method_29514(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }

    @Override
    public UUID method_29508() {
        return this.persistentAngerTarget;
    }

    @Override
    public void method_29513(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
