// Stand-in for Minecraft 1.21.1's LivingEntity: attributes from the registered defaults, health, hurting and
// dying (the killer's killedEntity is called), air under water, gravity and the AI step on the server.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private int airSupply = 300;
    public int hurtTime, deathTime;
    public float yBodyRot, yHeadRot;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private ItemStack mainHand = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.STEP_HEIGHT);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public double getAttributeBaseValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public int getAirSupply() { return airSupply; }

    protected int decreaseAirSupply(int air) { return air - 1; }

    @Override
    public EntityDimensions getDimensions(Pose pose) { return getDefaultDimensions(pose); }

    protected EntityDimensions getDefaultDimensions(Pose pose) { return getType().getDimensions(); }

    @Override
    public void tick() {
        super.tick();
        BlockPos eyes = BlockPos.containing(getX(), getY() + getBbHeight() * 0.85, getZ());
        // Out of water, air is reset straight to 300, where Minecraft's refills it by 4 a tick,
        // and running out does no drowning damage here.
        airSupply = level().getBlockState(eyes).is(Blocks.WATER) ? decreaseAirSupply(airSupply) : 300;
        aiStep();
        if (hurtTime > 0) hurtTime--;
        if (isDeadOrDying() && ++deathTime >= 20) remove(RemovalReason.KILLED);
    }

    public void aiStep() {
        if (!level().isClientSide && !isDeadOrDying()) serverAiStep();
        Vec3 motion = getDeltaMovement();
        move(motion);
        // Halves horizontal motion each tick; Minecraft scales it by 0.91 in the air and by the
        // block's friction times 0.91 on the ground.
        setDeltaMovement(new Vec3(motion.x * 0.5, onGround() ? 0 : (motion.y - 0.08) * 0.98, motion.z * 0.5));
    }

    protected void serverAiStep() {}

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // There is no invulnerability window here, whereas Minecraft's ignores hits for ten ticks
        // after one unless they are stronger.
        if (level().isClientSide || isDeadOrDying()) return false;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        hurtTime = 10;
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (source.getEntity() != null && level() instanceof ServerLevel serverLevel) {
            source.getEntity().killedEntity(serverLevel, this);
        }
    }

    @Nullable
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public ItemStack getMainHandItem() { return mainHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        // An off-hand stack is ignored; Minecraft's stores it in the off-hand slot.
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
    }

    @Override
    public ItemStack getWeaponItem() { return getMainHandItem(); }
}
