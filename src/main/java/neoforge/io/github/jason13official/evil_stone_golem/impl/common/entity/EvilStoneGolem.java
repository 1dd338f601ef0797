/*
 * A heavy hostile golem that remembers the block it spawned on, shrinks its hitbox to crawl under
 * low ceilings, and turns down the local player's game sound while it is near. On the server,
 * aiStep decides crawling from the space above the golem and the next few path nodes, ticks
 * persistent anger, and broadcasts entity event bytes. On the client, handleEntityEvent turns
 * those bytes into animation countdowns that setupAnimationStates reads each tick. The surface
 * block id and the attacking and crawling flags travel as synced entity data, and the surface
 * block id is also stored in NBT. Volume control uses static fields shared by every golem on the
 * client, with saved volumes restored after more than 20 ticks without suppression or when a golem
 * is removed.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.navigation.CrawlCapableNavigation;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class EvilStoneGolem extends AbstractPersistentAngerPathfinderMob
{
    /**
     * The lambda calls List.of, so each get() builds a new immutable list of block tags.
     */
    public static final Supplier<List<TagKey<Block>>> VALID_SPAWNS =
            () -> List.of(BlockTags.GOLD_ORES, BlockTags.IRON_ORES, BlockTags.DIAMOND_ORES, BlockTags.REDSTONE_ORES,
                    BlockTags.LAPIS_ORES, BlockTags.COAL_ORES, BlockTags.EMERALD_ORES, BlockTags.COPPER_ORES,
                    BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.BASE_STONE_OVERWORLD, BlockTags.STONE_ORE_REPLACEABLES,
                    BlockTags.DEEPSLATE_ORE_REPLACEABLES, BlockTags.BASE_STONE_NETHER);
    /**
     * Item tag counterpart of VALID_SPAWNS, again rebuilt on each get().
     */
    public static final Supplier<List<TagKey<Item>>> VALID_SPAWNS_AS_ITEMS =
            () -> List.of(ItemTags.STONE_CRAFTING_MATERIALS, ItemTags.STONE_TOOL_MATERIALS, ItemTags.STONE_BRICKS);
    /**
     * Holds a block registry id as a string so it can sync to clients; getSurfaceBlockId parses it
     * back into a ResourceLocation.
     */
    private static final EntityDataAccessor<String> SURFACE_BLOCK_TEXTURE =
            SynchedEntityData.defineId(EvilStoneGolem.class, EntityDataSerializers.STRING);
    /**
     * Stays in effect when finalizeSpawn never ran and the save has no SurfaceBlockTexture key.
     */
    private static final String DEFAULT_TEXTURE = "minecraft:deepslate";
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.defineId(EvilStoneGolem.class, EntityDataSerializers.BOOLEAN);
    /**
     * Synced so the client shares the server's hitbox; onSyncedDataUpdated refreshes the
     * dimensions when this value arrives.
     */
    private static final EntityDataAccessor<Boolean> IS_CRAWLING =
            SynchedEntityData.defineId(EvilStoneGolem.class, EntityDataSerializers.BOOLEAN);

    // Hitbox dimensions used when the golem is crawling through tight spaces.
    // 0.75 height is 75% of a block, enough to fit under 1-high gaps.
    private static final float CRAWL_WIDTH = 0.7F;
    private static final float CRAWL_HEIGHT = 0.75F;
    /**
     * Returned by getDefaultDimensions in place of the type's size while the crawling flag is set.
     */
    private static final EntityDimensions CRAWL_DIMENSIONS =
            EntityDimensions.scalable(CRAWL_WIDTH, CRAWL_HEIGHT);

    // Client-side volume suppression while a golem is near the local player; the original volumes are kept to restore them later.
    private static final Map<SoundSource, Double> ORIGINAL_VOLUMES = new EnumMap<>(SoundSource.class);
    /**
     * Largest suppression factor, from 0 to 1, reported by any golem during the current game tick.
     */
    private static double maxSuppressionThisTick = 0.0;
    /**
     * This is the game time at which the maximum was last reset; -1 forces a reset on the first
     * call.
     */
    private static long lastVolumeTickComputed = -1;
    /**
     * Game time of the latest tick that lowered volumes; restoration waits until more than 20
     * ticks have passed since then.
     */
    private static long lastSuppressedTick = Integer.MIN_VALUE;

    public EvilStoneGolem(EntityType<? extends AbstractPersistentAngerPathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * FOLLOW_RANGE of 48 also sets the outer edge of the volume fade in adjustClientVolumeLevels,
     * and a step height of 1.2 lets the golem walk up full blocks.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 200.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ATTACK_DAMAGE, 15.0)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .add(Attributes.STEP_HEIGHT, 1.2);
    }

    /**
     * Started and stopped only on the client by setupAnimationStates.
     */
    public final AnimationState IDLE_ANIMATION_STATE = new AnimationState();
    public final AnimationState ATTACK_ANIMATION_STATE = new AnimationState();
    public final AnimationState WALK_ANIMATION_STATE = new AnimationState();
    public final AnimationState RUN_ANIMATION_STATE = new AnimationState();
    public final AnimationState CRAWL_ANIMATION_STATE = new AnimationState();
    public final AnimationState HEAR_NO_EVIL_ANIMATION_STATE = new AnimationState();
    private final int walkAnimationTick = 0;
    private final int crawlAnimationTick = 0;
    /**
     * Ticks left before the idle animation restarts.
     */
    private int idleAnimationTick = 0;
    /**
     * Set to 20 by doHurtTarget on the server and by event 4 on the client, then counted down in
     * aiStep on both sides.
     */
    private int attackAnimationTick = 0;
    /**
     * Set to 80 by events 5 and 6 and counted down in setupAnimationStates.
     */
    private int hearNoEvilAnimationTick = 0;

    /**
     * True after event 6; while set, the idle animation may run alongside the hear-no-evil emote.
     */
    private boolean isVictoryEmote = false;

    /**
     * Writes each saved volume back, then empties the map so the next suppression captures fresh
     * originals.
     */
    private static void restoreClientVolumes(Minecraft mc) {
        for (var entry : ORIGINAL_VOLUMES.entrySet()) {
            mc.options.getSoundSourceOptionInstance(entry.getKey()).set(entry.getValue());
        }
        ORIGINAL_VOLUMES.clear();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SURFACE_BLOCK_TEXTURE, DEFAULT_TEXTURE);
        builder.define(ATTACKING, false);
        builder.define(IS_CRAWLING, false);
    }

    /**
     * Parses the synced string on each call; for example "minecraft:deepslate" gives namespace
     * minecraft and path deepslate.
     */
    public ResourceLocation getSurfaceBlockId() {
        return ResourceLocation.parse(this.entityData.get(SURFACE_BLOCK_TEXTURE));
    }

    private void setSurfaceBlock(ResourceLocation blockId) {
        this.entityData.set(SURFACE_BLOCK_TEXTURE, blockId.toString());
    }

    public boolean isAttacking() {
        return this.entityData.get(ATTACKING);
    }

    public void setAttacking(boolean attacking) {
        this.entityData.set(ATTACKING, attacking);
    }

    public boolean isCrawling() {
        return this.entityData.get(IS_CRAWLING);
    }

    /**
     * The server calls this on every aiStep, so dimensions are recomputed only when the flag
     * actually flips.
     */
    public void setCrawling(boolean crawling) {
        boolean changed = this.isCrawling() != crawling;
        this.entityData.set(IS_CRAWLING, crawling);
        if (changed) this.refreshDimensions();
    }

    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        // While crawling, the pose is ignored and the crawl box always wins.
        return this.isCrawling() ? CRAWL_DIMENSIONS : super.getDefaultDimensions(pose);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        // Clients receive the flag through sync rather than setCrawling, so the hitbox is
        // refreshed here.
        if (IS_CRAWLING.equals(key)) this.refreshDimensions();
        super.onSyncedDataUpdated(key);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new CrawlCapableNavigation(this, level);
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Reads the block directly under the spawn position and stores its registry key, such as
        // minecraft:stone, as the golem's surface.
        Block block = level.getBlockState(this.blockPosition().below()).getBlock();
        this.setSurfaceBlock(BuiltInRegistries.BLOCK.getKey(block));
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("SurfaceBlockTexture", this.entityData.get(SURFACE_BLOCK_TEXTURE));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A save without the key keeps the current value, which is the default for a newly created
        // golem.
        if (tag.contains("SurfaceBlockTexture")) {
            this.entityData.set(SURFACE_BLOCK_TEXTURE, tag.getString("SurfaceBlockTexture"));
        }
    }
    @Override
    public void remove(RemovalReason reason) {
        // Since the saved volumes are shared, removing any golem restores them; a golem still
        // nearby captures and lowers them again on its next client tick.
        if (this.level().isClientSide && !ORIGINAL_VOLUMES.isEmpty()) {
            restoreClientVolumes(Minecraft.getInstance());
        }
        super.remove(reason);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide) {
            // Runs after super.tick so animation choices use this tick's movement and counters.
            this.setupAnimationStates();
        }
    }

    @Override
    public void aiStep() {

        if (!this.level().isClientSide) {
            // Decided before super.aiStep, and refreshDimensions takes effect at once, so this
            // step's movement already uses the crawl or full hitbox.
            this.setCrawling(this.isInTightSpace() || this.pathLeadsThroughTightSpace());
        }

        super.aiStep();

        // Runs on both sides, so the server value and the client value, each set to 20, both reach
        // zero.
        if (this.attackAnimationTick > 0) {
            --this.attackAnimationTick;
        }
        if (!this.level().isClientSide) {
            // Lets NeutralMob's default logic count down the anger timer held in the parent class
            // and clear anger once it runs out.
            this.updatePersistentAnger((ServerLevel) this.level(), true);

            // With no target, every 300th tick has a one-in-three chance; for example tickCount
            // 600 passes the modulo, then nextInt(3) must return 0 to send event 5, the
            // non-victory emote.
            if (this.getTarget() == null && this.tickCount % 300 == 0 && this.random.nextInt(3) == 0) {
                this.level().broadcastEntityEvent(this, (byte) 5);
            }
        } else {
            this.adjustClientVolumeLevels();
        }
    }
    /**
     * Builds a box of crawl width centred on the given point, from crawl height up to the type's
     * full height plus one block; any collision inside it means a full-size golem would not fit
     * there.
     */
    private boolean hasBlockedOverhead(double x, double y, double z) {
        AABB overhead = new AABB(
                x - CRAWL_WIDTH / 2,
                y + CRAWL_HEIGHT,
                z - CRAWL_WIDTH / 2,
                x + CRAWL_WIDTH / 2,
                y + this.getType().getHeight() + 1.0,
                z + CRAWL_WIDTH / 2
        );
        return !this.level().noCollision(this, overhead);
    }

    private boolean isInTightSpace() {
        return this.hasBlockedOverhead(this.getX(), this.getY(), this.getZ());
    }

    /**
     * Looks at most five nodes ahead, starting at the next node; for example next 3 with 6 nodes
     * checks nodes 3, 4 and 5, each tested at its block centre.
     */
    private boolean pathLeadsThroughTightSpace() {
        Path path = this.navigation.getPath();
        if (path == null || path.isDone()) return false;
        int next = path.getNextNodeIndex();
        int limit = Math.min(next + 5, path.getNodeCount());
        for (int i = next; i < limit; i++) {
            Node node = path.getNode(i);
            if (this.hasBlockedOverhead(node.x + 0.5, node.y, node.z + 0.5)) return true;
        }
        return false;
    }
    public int getAttackAnimationTick() {
        return attackAnimationTick;
    }

    private float getAttackDamage() {
        return (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    /**
     * Uses the health fraction; for example 100 of 200 health passes 0.5 to byFraction.
     */
    public Crackiness.Level getCrackiness() {
        return Crackiness.GOLEM.byFraction(this.getHealth() / this.getMaxHealth());
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority, so melee attack outranks walking toward the target, which
        // outranks strolling and looking around.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(2, new MoveTowardsTargetGoal(this, 0.9D, 48.0F));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
        // The predicate always accepts, so any player found in range can become a target.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, false, false, (player) -> {
            return true;
        }));
        // Hostile mobs are attacked, except creepers.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (candidate) -> {
            return candidate instanceof Enemy && !(candidate instanceof Creeper);
        }));
        this.targetSelector.addGoal(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Override
    protected int decreaseAirSupply(int air) {
        // Returns the air value unchanged, so air never falls and the golem cannot drown.
        return air;
    }

    @Override
    public boolean doHurtTarget(Entity entity) {
        // The countdown and event 4 let the client start the attack animation and play the attack
        // sound.
        this.attackAnimationTick = 20;
        this.level().broadcastEntityEvent(this, (byte) 4);
        float attackDamage = this.getAttackDamage();
        // Base damage 15 gives 7.5 plus nextInt(15), so 7.5 to 21.5; values below 1 cast to 0 and
        // skip the random part, because nextInt(0) would throw.
        float damage = (int) attackDamage > 0
                ? attackDamage / 2.0F + this.random.nextInt((int) attackDamage)
                : attackDamage;
        DamageSource damageSource = this.damageSources().mobAttack(this);
        boolean hit = entity.hurt(damageSource, damage);

        if (hit) {
            // Upward push is 0.4 scaled by one minus knockback resistance; resistance 0.4 gives
            // 0.24, and entities that are not living get the full 0.4.
            double knockbackResistance = entity instanceof LivingEntity living
                    ? living.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)
                    : 0.0;
            double knockbackFactor = Math.max(0.0, 1.0D - knockbackResistance);
            entity.setDeltaMovement(entity.getDeltaMovement().add(0.0D, 0.4F * knockbackFactor, 0.0D));

            if (this.level() instanceof ServerLevel serverLevel) {
                EnchantmentHelper.doPostAttackEffects(serverLevel, entity, damageSource);
            }
        }

        // The sound plays whether or not the hit landed.
        this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
        return hit;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        ItemStack weapon = source.getWeaponItem();
        if (weapon != null && !weapon.isEmpty()) {
            // Pickaxes are checked first, so an item tagged both as a pickaxe and as an axe
            // doubles the damage; for example 8 becomes 16 for a pickaxe and 4 for a sword or axe.
            if (weapon.is(ItemTags.PICKAXES)) {
                amount *= 2.0F;
            } else if (weapon.is(ItemTags.SWORDS) || weapon.is(ItemTags.AXES)) {
                amount *= 0.5F;
            }
        }
        // Crackiness is read before and after the hit, so the damage sound plays only when the hit
        // crosses into a new crack level.
        Crackiness.Level previousCrackiness = this.getCrackiness();
        boolean hurt = super.hurt(source, amount);
        if (hurt && this.getCrackiness() != previousCrackiness) {
            this.playSound(SoundEvents.IRON_GOLEM_DAMAGE, 1.0F, 1.0F);
        }
        return hurt;
    }

    @Override
    public boolean killedEntity(ServerLevel level, LivingEntity killedEntity) {
        boolean result = super.killedEntity(level, killedEntity);
        if (killedEntity instanceof Player) {
            // Searches an 8-block cube centred on the golem, 4 blocks each way, leaving out the
            // killed player and players who are dying; an empty result sends victory event 6.
            boolean noPlayersNearby = level.getEntitiesOfClass(Player.class, AABB.ofSize(this.position(), 8.0, 8.0, 8.0),
                    p -> !p.isDeadOrDying() && p != killedEntity).isEmpty();
            if (noPlayersNearby) {
                level.broadcastEntityEvent(this, (byte) 6);
            }
        }
        return result;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 4 starts an attack, 5 starts the emote without victory, and 6 starts the victory
        // emote and resets the idle countdown so idle restarts at once.
        if (id == 4) {
            this.attackAnimationTick = 20;
            this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
        } else if (id == 5) {
            this.hearNoEvilAnimationTick = 80;
            this.isVictoryEmote = false;
        } else if (id == 6) {
            this.hearNoEvilAnimationTick = 80;
            this.idleAnimationTick = 0;
            this.isVictoryEmote = true;
        } else {
            super.handleEntityEvent(id);
        }
    }

    private void setupAnimationStates() {
        // Idle runs when no attack is playing and either no emote is active or the emote is a
        // victory; each restart reloads the countdown with 80 to 119 ticks.
        if (this.attackAnimationTick <= 0 && (this.hearNoEvilAnimationTick <= 0 || this.isVictoryEmote)) {
            if (this.idleAnimationTick <= 0) {
                this.idleAnimationTick = this.random.nextInt(40) + 80;
                this.IDLE_ANIMATION_STATE.start(this.tickCount);
            } else {
                --this.idleAnimationTick;
            }
        } else {
            this.IDLE_ANIMATION_STATE.stop();
        }
        // This check comes before the countdown below, so the victory flag clears on the first
        // tick the counter reads zero.
        if (this.hearNoEvilAnimationTick == 0) {
            this.isVictoryEmote = false;
        }
        if (this.isCrawling()) {
            this.WALK_ANIMATION_STATE.stop();
            this.RUN_ANIMATION_STATE.stop();
            this.CRAWL_ANIMATION_STATE.startIfStopped(this.tickCount);
        } else {
            this.CRAWL_ANIMATION_STATE.stop();
            // A squared horizontal speed above 1.0E-6 means moving faster than 0.001 blocks per
            // tick.
            boolean moving = this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
            boolean hasTarget = this.getTarget() != null;
            // Moving with a target uses the run animation; moving without one uses walk.
            if (moving && hasTarget) {
                this.WALK_ANIMATION_STATE.stop();
                this.RUN_ANIMATION_STATE.startIfStopped(this.tickCount);
            } else if (moving) {
                this.RUN_ANIMATION_STATE.stop();
                this.WALK_ANIMATION_STATE.startIfStopped(this.tickCount);
            } else {
                this.WALK_ANIMATION_STATE.stop();
                this.RUN_ANIMATION_STATE.stop();
            }
        }
        if (this.attackAnimationTick > 0) {
            this.ATTACK_ANIMATION_STATE.startIfStopped(this.tickCount);
        } else {
            this.ATTACK_ANIMATION_STATE.stop();
        }
        if (this.hearNoEvilAnimationTick > 0) {
            this.HEAR_NO_EVIL_ANIMATION_STATE.startIfStopped(this.tickCount);
            --this.hearNoEvilAnimationTick;
        } else {
            this.HEAR_NO_EVIL_ANIMATION_STATE.stop();
        }
    }

    private void adjustClientVolumeLevels() {
        Minecraft mc = Minecraft.getInstance();
        // Nothing happens without a local player, and the saved volumes stay as they are.
        if (mc.player == null) return;

        // These fields are static, so every golem on the client shares them. The first golem to
        // run at a new game time resets the maximum. The others can only raise it, so the
        // nearest golem sets the level.
        if (this.level().getGameTime() != lastVolumeTickComputed) {
            maxSuppressionThisTick = 0.0;
            lastVolumeTickComputed = this.level().getGameTime();
        }

        double distance = mc.player.distanceTo(this);
        double maxRange = this.getAttributeValue(Attributes.FOLLOW_RANGE);
        final double closeRange = 16.0;

        // The factor is 1 within 16 blocks, 0 at or beyond follow range, and linear in between;
        // with range 48, distance 32 gives t 0.5 and factor 0.5.
        double factor;
        if (distance >= maxRange) {
            factor = 0.0;
        } else if (distance <= closeRange) {
            factor = 1.0;
        } else {
            double t = (distance - closeRange) / (maxRange - closeRange);
            factor = 1.0 - t;
        }

        // Golems can only raise the shared maximum within a tick, never lower it.
        if (factor >  maxSuppressionThisTick) maxSuppressionThisTick = factor;

        if (maxSuppressionThisTick > 0.0) {

            // Originals are captured once per suppression period, and MASTER and PLAYERS are
            // skipped so their volumes are never changed.
            if (ORIGINAL_VOLUMES.isEmpty()) {
                for (SoundSource source : SoundSource.values()) {
                    if (source == SoundSource.MASTER || source == SoundSource.PLAYERS) continue;
                    ORIGINAL_VOLUMES.put(source, mc.options.getSoundSourceOptionInstance(source).get());
                }
            }

            for (var entry : ORIGINAL_VOLUMES.entrySet()) {
                // Always scales the saved originals rather than the current values, so repeated
                // ticks don't compound; original 0.8 with factor 0.5 gives 0.4.
                double target = entry.getValue() * (1.0 - maxSuppressionThisTick);
                mc.options.getSoundSourceOptionInstance(entry.getKey()).set(target);
            }
            lastSuppressedTick = this.level().getGameTime();

        } else if (!ORIGINAL_VOLUMES.isEmpty() && this.level().getGameTime() - lastSuppressedTick > 20) {
            restoreClientVolumes(mc);
        }
    }
}
