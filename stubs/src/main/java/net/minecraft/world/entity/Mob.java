// Stand-in for Minecraft 1.21.1's Mob: goal and target selectors, a navigation, a target, spawn setup.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

import org.jetbrains.annotations.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected PathNavigation navigation;
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        if (!level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {}

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation getNavigation() { return navigation; }

    @Nullable
    public LivingEntity getTarget() { return target; }

    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    @Override
    protected void serverAiStep() {
        // Only the target and goal selectors and the navigation run here; the real Mob also ticks
        // its sensing and its move, look and jump controls.
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Returns the data untouched, while the real method also rolls a follow-range bonus and
        // left-handedness.
        return spawnGroupData;
    }

    public boolean doHurtTarget(Entity target) {
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    /** Reach: its box widened by about 0.83 blocks on each side. */
    public boolean isWithinMeleeAttackRange(LivingEntity entity) {
        return getBoundingBox().inflate(0.828, 0, 0.828).intersects(entity.getBoundingBox());
    }
}
