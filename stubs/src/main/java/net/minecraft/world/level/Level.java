// Stand-in for Minecraft 1.21.1's Level: blocks, sky light, collision, entities, and the entity events and
// sounds sent, kept for a caller to read back.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public class Level implements ServerLevelAccessor {
    public final boolean isClientSide;
    /**
     * Seeded with a fixed value, so runs repeat exactly.
     */
    public final RandomSource random = RandomSource.create(1L);
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public Biome biome = Biomes.PLAINS;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.is(Blocks.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    /** Sky light is 15 under open sky and 0 under any block; no block here gives off light. */
    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.BLOCK) return 0;
        for (BlockPos above : blocks.keySet()) {
            if (above.getX() == pos.getX() && above.getZ() == pos.getZ() && above.getY() > pos.getY()) return 0;
        }
        return 15;
    }

    @Override
    public Difficulty getDifficulty() { return difficulty; }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(difficulty); }

    /** True when no colliding block overlaps the box. */
    public boolean noCollision(@Nullable Entity entity, AABB box) { return !collides(box, null); }

    /** Whether a colliding block overlaps the box, leaving out those that overlap already. */
    public boolean collides(AABB box, @Nullable AABB already) {
        // Every colliding block counts as a full cube here, while real blocks use their own
        // shapes.
        for (int x = Mth.floor(box.minX); x < box.maxX; x++) {
            for (int y = Mth.floor(box.minY); y < box.maxY; y++) {
                for (int z = Mth.floor(box.minZ); z < box.maxZ; z++) {
                    AABB block = new AABB(x, y, z, x + 1, y + 1, z + 1);
                    if (getBlockState(new BlockPos(x, y, z)).getBlock().hasCollision() && box.intersects(block)
                            && (already == null || !already.intersects(block))) return true;
                }
            }
        }
        return false;
    }

    /**
     * Always adds the entity; the server world's version refuses one whose UUID is already
     * present.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Records the event in entityEvents instead of sending it to clients.
     */
    public void broadcastEntityEvent(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); }

    /**
     * Keeps only the sound event; position, source, volume and pitch are dropped.
     */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public DamageSources damageSources() { return damageSources; }

    public long getGameTime() { return gameTime; }

    /** Advances the game time, ticks every entity, then drops the removed ones. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) { if (!entity.isRemoved()) entity.tick(); }
        entities.removeIf(Entity::isRemoved);
    }

    public record EntityEvent(Entity entity, byte id) {}
}
