/*
 * A mob that records the block under its spawn point as a synced texture id. It switches to a
 * smaller crawl hitbox when its own spot, or any of the next few path nodes, has something
 * overhead. It changes incoming damage by weapon tag, and on the client it drives animation states
 * and turns down sound volumes by player distance. The server decides crawling and combat, then
 * reaches clients through synced data entries and entity event bytes 4, 5 and 6. method_5711 turns
 * those bytes into countdowns that setupAnimationStates reads. The volume fields are static, so
 * every instance in one client process shares them.
 */
package fabric.io.github.jason13official.evil_stone_golem.impl.common.entity;

import fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.navigation.CrawlCapableNavigation;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_11;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1369;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1548;
import net.minecraft.class_1569;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5398;
import net.minecraft.class_5425;
import net.minecraft.class_6862;
import net.minecraft.class_7094;
import net.minecraft.class_7923;
import net.minecraft.class_9;
import net.minecraft.class_9273;

import org.jetbrains.annotations.Nullable;

public class EvilStoneGolem extends AbstractPersistentAngerPathfinderMob {
    // Allowed spawns
    public static final Supplier<List<class_6862<class_2248>>> VALID_SPAWNS = () -> List.of(class_3481.field_23062, class_3481.field_28988, class_3481.field_28989, class_3481.field_28990,
        class_3481.field_28991, class_3481.field_29193, class_3481.field_29194, class_3481.field_29195, class_3481.field_33715, class_3481.field_25806, class_3481.field_28992,
        class_3481.field_28993, class_3481.field_25807);
    /**
     * Both suppliers build a new immutable list through List.of on each get, so callers cannot
     * change the shared set.
     */
    public static final Supplier<List<class_6862<class_1792>>> VALID_SPAWNS_AS_ITEMS = () -> List.of(class_3489.field_25808, class_3489.field_23802, class_3489.field_15531);
    // Data Serializers
    private static final class_2940<String> SURFACE_BLOCK_TEXTURE =
        class_2945.method_12791(EvilStoneGolem.class, class_2943.field_13326);
    /**
     * Registered as the tracker default in method_5693 and kept until method_5943 or a loaded tag
     * replaces it; getSurfaceBlockId parses whatever string is stored.
     */
    private static final String DEFAULT_TEXTURE = "minecraft:deepslate";
    private static final class_2940<Boolean> ATTACKING =
        class_2945.method_12791(EvilStoneGolem.class, class_2943.field_13323);
    /**
     * The server writes it through setCrawling, and method_5674 reacts to notifications for this
     * key, so both paths reach method_18382.
     */
    private static final class_2940<Boolean> IS_CRAWLING =
        class_2945.method_12791(EvilStoneGolem.class, class_2943.field_13323);
    // Crawling dimensions — small enough to fit inside 1x1 tunnels
    private static final float CRAWL_WIDTH = 0.7f;
    /**
     * Crawl width and height serve twice: as the hitbox returned by method_55694 and as the
     * footprint and lower edge of the probe box in hasBlockedOverhead.
     */
    private static final float CRAWL_HEIGHT = 0.75f;
    private static final class_4048 CRAWL_DIMENSIONS = class_4048.method_18384(CRAWL_WIDTH, CRAWL_HEIGHT);
    // Client-side sound volume tracking
    private static final Map<class_3419, Double> ORIGINAL_VOLUMES = new EnumMap<>(class_3419.class);
    /**
     * Largest suppression any golem has reported during the current game tick; each golem applies
     * this running maximum rather than its own value.
     */
    private static double maxSuppressionThisTick = 0;
    /**
     * Starts at -1 so the first comparison with the world time differs and triggers a reset.
     */
    private static long lastVolumeTickComputed = -1;
    /**
     * Game time of the last tick that lowered volumes; restoring waits until more than 20 ticks
     * have passed since then.
     */
    private static long lastSuppressedTick = Integer.MIN_VALUE;
    /**
     * Started and stopped only on the client by setupAnimationStates, using the tick counter as
     * the start time.
     */
    public final class_7094 IDLE_ANIMATION_STATE = new class_7094();
    public final class_7094 ATTACK_ANIMATION_STATE = new class_7094();
    public final class_7094 WALK_ANIMATION_STATE = new class_7094();
    public final class_7094 RUN_ANIMATION_STATE = new class_7094();
    public final class_7094 CRAWL_ANIMATION_STATE = new class_7094();
    public final class_7094 HEAR_NO_EVIL_ANIMATION_STATE = new class_7094();
    private final int walkAnimationTick = 0;
    private final int crawlAnimationTick = 0;
    /**
     * Ticks left before the idle animation is restarted; a random 80 to 119 is picked each time it
     * reaches zero.
     */
    private int idleAnimationTick = 0;
    /**
     * Set to 20 by method_6121 on the server and by event 4 on the client, and counted down once
     * per method_6007 call.
     */
    private int attackAnimationTick = 0;
    /**
     * Set to 80 by events 5 and 6 and counted down only in setupAnimationStates, so it changes
     * only on the client.
     */
    private int hearNoEvilAnimationTick = 0;
    // When true, the hear-no-evil timer is playing the victory emote, not the normal reaction.
    // Idle animations keep running while this is set.
    private boolean isVictoryEmote = false;

    public EvilStoneGolem(class_1299<? extends AbstractPersistentAngerPathfinderMob> type, class_1937 world) {
        super(type, world);
    }

    // Attributes
    public static class_5132.class_5133 createAttributes() {
        // The value 15.0 for field_23721 feeds getAttackDamage, and 48.0 for field_23717 becomes
        // the fade range in adjustClientVolumeLevels.
        return class_1588.method_26828()
            .method_26868(class_5134.field_23716, 200)
            .method_26868(class_5134.field_23719, 0.25)
            // Immune to knockback
            .method_26868(class_5134.field_23718, 1.0)
            .method_26868(class_5134.field_23721, 15.0)
            .method_26868(class_5134.field_23717, 48.0D)
            .method_26868(class_5134.field_47761, 1.2);
    }

    /**
     * Restores any music/sound volumes we suppressed.
     */
    private static void restoreClientVolumes(class_310 mc) {
        // Writes each saved value back to its category and then clears the map, so the next
        // suppression takes a fresh snapshot instead of reusing old values.
        for (Map.Entry<class_3419, Double> entry : ORIGINAL_VOLUMES.entrySet()) {
            mc.field_1690.method_45578(entry.getKey()).method_41748(entry.getValue());
        }
        ORIGINAL_VOLUMES.clear();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // The super call comes first so parent entries are registered before the three entries
        // added here.
        super.method_5693(builder);
        builder.method_56912(SURFACE_BLOCK_TEXTURE, DEFAULT_TEXTURE);
        builder.method_56912(ATTACKING, false);
        builder.method_56912(IS_CRAWLING, false);
    }

    public class_2960 getSurfaceBlockId() {
        // Reads the stored string and parses it into an id each call; nothing is cached.
        return class_2960.method_60654(field_6011.method_12789(SURFACE_BLOCK_TEXTURE));
    }

    private void setSurfaceBlock(class_2960 blockId) {
        // Stored as a string so the same value can go through both the tracker and the NBT tag
        // unchanged.
        field_6011.method_12778(SURFACE_BLOCK_TEXTURE, blockId.toString());
    }

    public boolean isAttacking() {
        return field_6011.method_12789(ATTACKING);
    }

    public void setAttacking(boolean attacking) {
        field_6011.method_12778(ATTACKING, attacking);
    }

    public boolean isCrawling() {
        return field_6011.method_12789(IS_CRAWLING);
    }

    public void setCrawling(boolean crawling) {
        // Compared before writing, because after the write both values would match.
        boolean changed = isCrawling() != crawling;
        field_6011.method_12778(IS_CRAWLING, crawling);
        if (changed) {
            // Only on a real change, since method_6007 calls this every server tick.
            method_18382(); // re-evaluate dimensions
        }
    }

    @Override
    protected class_4048 method_55694(class_4050 pose) {
        // While crawling, every pose gets the same fixed crawl size; otherwise the parent's size
        // is used.
        return isCrawling() ? CRAWL_DIMENSIONS : super.method_55694(pose);
    }

    @Override
    public void method_5674(class_2940<?> key) {
        // Handled before the super call so the size lookup runs for this key on whichever side
        // gets the notification.
        if (IS_CRAWLING.equals(key)) method_18382();
        super.method_5674(key);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new CrawlCapableNavigation(this, world);
    }
    // NBT + spawn data
    @Override
    public @Nullable class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, @Nullable class_1315 data) {
        // Reads the block at method_24515().method_10074() and records its registry id before the
        // super call finishes setup.
        class_2248 block = world.method_8320(method_24515().method_10074()).method_26204();
        setSurfaceBlock(class_7923.field_41175.method_10221(block));
        return super.method_5943(world, difficulty, reason, data);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // The key must match the one read in method_5749.
        tag.method_10582("SurfaceBlockTexture", field_6011.method_12789(SURFACE_BLOCK_TEXTURE));
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Tags without the key leave the current value, which is the default for a fresh entity.
        if (tag.method_10545("SurfaceBlockTexture")) {
            field_6011.method_12778(SURFACE_BLOCK_TEXTURE, tag.method_10558("SurfaceBlockTexture"));
        }
    }
    // Client-side: update animation states and adjust sound volumes
    @Override
    public void method_5650(class_1297.class_5529 removalReason) {
        // Restore any suppressed sound volumes before we are removed.
        if (method_37908().method_8608() && !ORIGINAL_VOLUMES.isEmpty()) {
            // Runs only on the client with something saved; because the map is shared, removing
            // one golem restores sound for all, and any golem still close lowers it again on its
            // next tick.
            restoreClientVolumes(class_310.method_1551());
        }
        super.method_5650(removalReason);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().method_8608()) {
            // Animation states exist only for rendering, so the server skips this.
            setupAnimationStates();
        }
    }

    @Override
    public void method_6007() {
        // Crawl check — server side.
        // Covers both "already in a tight space" and "path ahead goes into one".
        if (!method_37908().method_8608()) {
            // Decided only on the server and before super.method_6007, so the size in use for the
            // rest of the tick already matches; clients get the flag through the synced entry.
            setCrawling(isInTightSpace() || pathLeadsThroughTightSpace());
        }
        super.method_6007();
        // Counted down on both sides, because the server and the client each set it to 20.
        if (attackAnimationTick > 0) {
            attackAnimationTick--;
        }
        if (!method_37908().method_8608()) {
            method_29510((class_3218) method_37908(), true);
            // Without a target, and only on ticks divisible by 300, a 1-in-3 roll sends event 5;
            // on average that is one passive reaction per 900 ticks.
            if (method_5968() == null && field_6012 % 300 == 0 && field_5974.method_43048(3) == 0) {
                method_37908().method_8421(this, (byte) 5);
            }
        } else {
            // Volume handling runs only on the client, every tick for each golem.
            adjustClientVolumeLevels();
        }
    }

    /**
     * Returns true if something collidable is above a foot position,
     * meaning the golem won't fit standing up (checked over its crawl-width footprint).
     */
    private boolean hasBlockedOverhead(double x, double y, double z) {
        // The box spans CRAWL_WIDTH around x and z and runs from y + 0.75 up to y +
        // method_5864().method_17686() + 1.0, so space up to crawl height is never tested.
        class_238 overhead = new class_238(
            x - CRAWL_WIDTH / 2, y + CRAWL_HEIGHT,
            z - CRAWL_WIDTH / 2,
            x + CRAWL_WIDTH / 2, y + method_5864().method_17686() + 1.0,
            z + CRAWL_WIDTH / 2
        );
        // The result is the negation of method_8587(this, overhead), so a blocked overhead means
        // that call returned false.
        return !method_37908().method_8587(this, overhead);
    }

    /**
     * Checks the golem's current position for an overhead block.
     */
    private boolean isInTightSpace() {
        // Uses the golem's own coordinates as the foot position.
        return hasBlockedOverhead(this.method_23317(), this.method_23318(), this.method_23321());
    }

    /**
     * Checks up to five path nodes starting at the current node index. Nodes
     * before the current index have already been passed, so they are skipped.
     */
    private boolean pathLeadsThroughTightSpace() {
        class_11 path = this.field_6189.method_6345();
        // With no path, or when method_46 reports true, only the current spot decides crawling.
        if (path == null || path.method_46()) return false;
        int current = path.method_39();
        // Worked example: current index 3 and path length 6 give end 5 + 3 capped to 6, so nodes
        // 3, 4 and 5 are checked.
        int end = Math.min(current + 5, path.method_38());
        for (int i = current; i < end; i++) {
            class_9 node = path.method_40(i);
            // Node x and z get +0.5 to test the block centre, while y is used as is for the foot
            // height.
            if (hasBlockedOverhead(node.field_40 + 0.5, node.field_39, node.field_38 + 0.5)) return true;
        }
        return false;
    }

    public int getAttackAnimationTick() {
        return attackAnimationTick;
    }
    // Combat helpers
    private float getAttackDamage() {
        // Read live from the attribute, so changes to it take effect on the next attack.
        return (float) this.method_45325(class_5134.field_23721);
    }

    public class_9273.class_4621 getCrackiness() {
        // Maps the ratio method_6032() / method_6063() to a level; method_5643 compares the level
        // before and after damage.
        return class_9273.field_49210.method_57282(method_6032() / this.method_6063());
    }
    // Behaviour
    protected void method_5959() {
        // Movement goals go in field_6201 at priorities 1, 2, 4, 7 and 8; the target goals below
        // go in field_6185.
        this.field_6201.method_6277(1, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(2, new class_1369(this, 0.9, 48.0f));
        this.field_6201.method_6277(4, new class_1394(this, 1.0));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0f));
        this.field_6201.method_6277(8, new class_1376(this));

        this.field_6185.method_6277(2, new class_1399(this));
        // Any player can be picked, since the predicate always returns true.
        this.field_6185.method_6277(3, new class_1400<>(this, class_1657.class, 10, false, false, (p) -> true));
        // Picks class_1308 entities that are class_1569 but not class_1548, at the same priority
        // as players.
        this.field_6185.method_6277(3, new class_1400<>(this, class_1308.class, 5, false, false,
            (entity) -> entity instanceof class_1569 && !(entity instanceof class_1548)));
        this.field_6185.method_6277(4, new class_5398(this, false));
    }

    @Override
    protected int method_6130(int air) {
        // Returns the given value unchanged instead of using the parent's calculation.
        return air;
    }

    @Override
    public boolean method_6121(class_1297 entity) {
        // Sets the server countdown, and event 4 makes clients set theirs and play the swing
        // sound.
        this.attackAnimationTick = 20;
        method_37908().method_8421(this, (byte) 4);

        float baseDamage = getAttackDamage();
        // Worked example: a base of 15 gives 7.5 plus a roll of 0 to 14, so 7.5 to 21.5; a base
        // under 1 is used as is, keeping method_43048 away from a zero bound.
        float damage = (int) baseDamage > 0 ? baseDamage / 2.0f + field_5974.method_43048((int) baseDamage) : baseDamage;
        class_1282 damageSource = this.method_48923().method_48812(this);

        boolean hurt = entity.method_5643(damageSource, damage);
        if (hurt) {
            double knockbackResistance = entity instanceof class_1309 livingEntity
                ? livingEntity.method_45325(class_5134.field_23718)
                : 0.0;
            // Worked example: resistance 0.6 gives factor 0.4 and an upward push of 0.16;
            // resistance 1 or more gives none; non-living targets get the full 0.4.
            double knockbackFactor = Math.max(0.0, 1.0 - knockbackResistance);
            entity.method_18799(entity.method_18798().method_1031(0.0, 0.4f * knockbackFactor, 0.0));

            if (method_37908() instanceof class_3218 serverlevel) {
                // Only done when the world is a class_3218, and only after a hit that landed.
                class_1890.method_60107(serverlevel, entity, damageSource);
            }
        }

        // The sound plays whether or not the hit landed.
        this.method_5783(class_3417.field_14649, 1.0f, 1.0f);
        return hurt;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        class_1799 weapon = source.method_60948();
        if (weapon != null && !weapon.method_7960()) {
            // Worked example: 10 damage from a field_42614-tagged item becomes 20, and from a
            // field_42611 or field_42612 item becomes 5; anything else stays 10.
            if (weapon.method_31573(class_3489.field_42614)) {
                // Pickaxes do double damage
                amount *= 2.0f;
            } else if (weapon.method_31573(class_3489.field_42611) || weapon.method_31573(class_3489.field_42612)) {
                // Swords and axes do half damage
                amount *= 0.5f;
            }
        }

        // Captured before the super call, since the change can only be seen by comparing before
        // and after.
        class_9273.class_4621 previousCrackiness = getCrackiness();
        boolean hurt = super.method_5643(source, amount);
        // Plays only when the crack level changes, not on every hit.
        if (hurt && getCrackiness() != previousCrackiness) {
            this.method_5783(class_3417.field_21076, 1.0f, 1.0f);
        }
        return hurt;
    }

    @Override
    public boolean method_5874(class_3218 level, class_1309 killedEntity) {
        boolean result = super.method_5874(level, killedEntity);
        if (killedEntity instanceof class_1657) {
            // Counts players in an 8-block box around the golem who pass method_29504's negated
            // check, leaving out the one just killed.
            boolean noPlayersNearby = level.method_8390(
                class_1657.class,
                class_238.method_30048(this.method_19538(), 8.0, 8.0, 8.0),
                p -> !p.method_29504() && p != killedEntity
            ).isEmpty();
            if (noPlayersNearby) {
                // Event 6 starts the victory form of the reaction on clients.
                level.method_8421(this, (byte) 6);
            }
        }
        return result;
    }

    // Client entity-event handler
    @Override
    public void method_5711(byte id) {
        // Mirrors the server side of method_6121 on the client, with a 20-tick countdown and the
        // same sound.
        if (id == 4) {
            this.attackAnimationTick = 20;
            this.method_5783(class_3417.field_14649, 1.0f, 1.0f);
        } else if (id == 5) {
            // Normal hear-no-evil (passive)
            hearNoEvilAnimationTick = 80;
            isVictoryEmote = false;
        } else if (id == 6) {
            // Hear-no-evil after killing the last nearby player
            hearNoEvilAnimationTick = 80;
            // Resetting the idle countdown makes the idle animation restart on the next animation
            // update, alongside the victory emote.
            idleAnimationTick = 0;
            isVictoryEmote = true;
        } else {
            super.method_5711(id);
        }
    }
    // Animation state management

    private void setupAnimationStates() {
        // Idle: blocked while attacking or while the normal reaction animation is playing
        if (attackAnimationTick <= 0 && (hearNoEvilAnimationTick <= 0 || isVictoryEmote)) {
            // Idle runs while not attacking and either no reaction is playing or the reaction is
            // the victory emote.
            if (idleAnimationTick <= 0) {
                // Worked example: a roll of 0 to 39 plus 80 gives an idle length of 80 to 119
                // ticks.
                idleAnimationTick = this.field_5974.method_43048(40) + 80;
                IDLE_ANIMATION_STATE.method_41322(this.field_6012);
            } else {
                --idleAnimationTick;
            }
        } else {
            IDLE_ANIMATION_STATE.method_41325();
        }
        // Clear the victory flag once the reaction animation has finished.
        if (hearNoEvilAnimationTick == 0) {
            // The countdown is decremented further down, so the flag clears on the update after it
            // reaches zero.
            isVictoryEmote = false;
        }

        // The crawl state is checked first, so walk and run stay stopped while it is set.
        if (isCrawling()) {
            // Crawl overrides walk/run entirely
            WALK_ANIMATION_STATE.method_41325();
            RUN_ANIMATION_STATE.method_41325();
            CRAWL_ANIMATION_STATE.method_41324(this.field_6012);
        } else {
            CRAWL_ANIMATION_STATE.method_41325();
            // Movement is judged by method_37268 of the velocity being above 1.0E-6, so tiny drift
            // does not count.
            boolean moving = this.method_18798().method_37268() > 1.0E-6;
            boolean hasTarget = this.method_5968() != null;
            // Moving with a target gives run, moving without one gives walk, and standing still
            // stops both.
            if (moving && hasTarget) {
                WALK_ANIMATION_STATE.method_41325();
                RUN_ANIMATION_STATE.method_41324(this.field_6012);
            } else if (moving) {
                RUN_ANIMATION_STATE.method_41325();
                WALK_ANIMATION_STATE.method_41324(this.field_6012);
            } else {
                WALK_ANIMATION_STATE.method_41325();
                RUN_ANIMATION_STATE.method_41325();
            }
        }

        // The attack animation follows the countdown that method_6007 decrements.
        if (attackAnimationTick > 0) {
            ATTACK_ANIMATION_STATE.method_41324(this.field_6012);
        } else {
            ATTACK_ANIMATION_STATE.method_41325();
        }

        // The reaction lasts 80 updates from event 5 or 6, with the countdown decremented here.
        if (hearNoEvilAnimationTick > 0) {
            HEAR_NO_EVIL_ANIMATION_STATE.method_41324(this.field_6012);
            --hearNoEvilAnimationTick;
        } else {
            HEAR_NO_EVIL_ANIMATION_STATE.method_41325();
        }
    }

    /**
     * Suppresses client sound volumes (apart from two excluded categories) while the player is nearby.
     */
    private void adjustClientVolumeLevels() {
        class_310 mc = class_310.method_1551();
        // Without a local player there is no distance to measure, so nothing changes.
        if (mc.field_1724 == null) return;

        // Reset the per-tick accumulator on each new game tick
        if (method_37908().method_8510() != lastVolumeTickComputed) {
            maxSuppressionThisTick = 0;
            lastVolumeTickComputed = method_37908().method_8510();
        }

        double dist = mc.field_1724.method_5739(this);

        // Worked example: with a fade range of 48, distance 10 gives 1.0, distance 32 gives 1 −
        // 16/32 = 0.5, and distance 48 or more gives 0.
        double closeRange = 16.0;
        double fadeRange = this.method_45325(class_5134.field_23717);
        double suppression;
        if (dist >= fadeRange)  suppression = 0;
        else if (dist <= closeRange) suppression = 1.0;
        else suppression = 1.0 - (dist - closeRange) / (fadeRange - closeRange);

        // Accumulate suppression across all golems this tick
        if (suppression > maxSuppressionThisTick) {
            maxSuppressionThisTick = suppression;
        }

        if (maxSuppressionThisTick > 0) {
            // Take a snapshot of all volumes the first time we suppress, so restore is generic
            if (ORIGINAL_VOLUMES.isEmpty()) {
                // The snapshot is taken only while the map is empty, so it holds the volumes from
                // before any lowering; field_15250 and field_15248 are never touched.
                for (class_3419 source : class_3419.values()) {
                    if (source != class_3419.field_15250 && source != class_3419.field_15248) {
                        ORIGINAL_VOLUMES.put(source, mc.field_1690.method_45578(source).method_41753());
                    }
                }
            }

            for (Map.Entry<class_3419, Double> entry : ORIGINAL_VOLUMES.entrySet()) {
                // Worked example: a saved volume of 0.8 at suppression 0.5 becomes 0.4, always
                // scaled from the saved value, never from the current one.
                double target = entry.getValue() * (1.0 - maxSuppressionThisTick);
                mc.field_1690.method_45578(entry.getKey()).method_41748(target);
            }
            // Marks this tick so restoring waits until suppression has been zero for a while.
            lastSuppressedTick = method_37908().method_8510();
        } else if (!ORIGINAL_VOLUMES.isEmpty()) {
            // Wait more than 20 ticks after the last suppression before restoring
            if (method_37908().method_8510() - lastSuppressedTick > 20) {
                restoreClientVolumes(mc);
            }
        }
    }
}
