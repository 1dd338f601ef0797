// Stand-in for Minecraft 1.21.1's Entity: position, motion with block collision, size, synced data,
// save and load, sounds and entity events through its level.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private EntityDimensions dimensions;
    private AABB bb;
    private float yRot, xRot;
    private boolean onGround, invisible, glowing;
    private int remainingFireTicks;
    @Nullable private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
        dimensions = type.getDimensions();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}

    /**
     * Writes only the subclass data; Minecraft's also writes position, motion, rotation, UUID and
     * other common fields, and load reads them back.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public RandomSource getRandom() { return random; }

    public SynchedEntityData getEntityData() { return entityData; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = dimensions.makeBoundingBox(position);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public AABB getBoundingBox() { return bb; }

    public float getBbWidth() { return dimensions.width(); }

    public float getBbHeight() { return dimensions.height(); }

    /**
     * Always STANDING, where Minecraft's returns the entity's synced pose.
     */
    public Pose getPose() { return Pose.STANDING; }

    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }

    public void refreshDimensions() {
        dimensions = getDimensions(getPose());
        setPos(getX(), getY(), getZ());
    }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public boolean onGround() { return onGround; }

    public boolean isInvisible() { return invisible; }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    /** Spectators see invisible entities. */
    public boolean isInvisibleTo(Player player) { return !player.isSpectator() && isInvisible(); }

    public boolean isCurrentlyGlowing() { return glowing; }

    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }

    public boolean isSpectator() { return false; }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /** Moves by the given offset, one axis at a time, stopping an axis where it would run into a block. */
    public void move(Vec3 offset) {
        // Unlike Minecraft's move, a blocked horizontal axis is dropped whole rather than cut to
        // the gap that is left, and the entity never steps up onto blocks.
        if (offset.y != 0) {
            if (!level.collides(bb.move(0, offset.y, 0), bb)) {
                setPos(getX(), getY() + offset.y, getZ());
                onGround = false;
            } else {
                onGround = offset.y < 0;
                if (onGround) setPos(getX(), Math.max(Math.floor(getY() + offset.y) + 1, getY() + offset.y), getZ());
            }
        }
        if (offset.x != 0 && !level.collides(bb.move(offset.x, 0, 0), bb)) setPos(getX() + offset.x, getY(), getZ());
        if (offset.z != 0 && !level.collides(bb.move(0, 0, offset.z), bb)) setPos(getX(), getY(), getZ() + offset.z);
    }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }

    public boolean isAlive() { return !isRemoved(); }

    public void remove(RemovalReason reason) { removalReason = reason; }

    public boolean isRemoved() { return removalReason != null; }

    public void handleEntityEvent(byte id) {}

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public boolean killedEntity(ServerLevel level, LivingEntity killed) { return true; }

    public DamageSources damageSources() { return level.damageSources(); }

    @Nullable
    public ItemStack getWeaponItem() { return null; }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK
    }
}
