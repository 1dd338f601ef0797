/*
 * Boots the NeoForge mod once with FMLLoader.load(Dist.CLIENT), then checks each job and its rules
 * against levels built by small helpers. cave lays a 13 by 13 floor with an optional roof at y 5.
 * golem and player create entities at y 1 and add them, with player choosing LocalPlayer on a
 * client level. tick steps a level. Server checks use ServerLevel and client checks use new
 * Level(true), and several tests cross the two by copying packDirty entity data into a client
 * golem. The Minecraft instance is shared, so tests that set its player reset it to null, and the
 * renderer-registration test puts back the provider it removes.
 */
package neoforge.io.github.jason13official.evil_stone_golem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import neoforge.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import neoforge.io.github.jason13official.evil_stone_golem.impl.client.renderer.TilingVertexConsumer;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;
import neoforge.io.github.jason13official.evil_stone_golem.platform.Services;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.Path;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The NeoForge mod, loaded once the way FML loads it; one test a job of ../shared/JOBS.md, then their rules. */
class NeoForgeJobsTest {

    @BeforeAll
    static void load() throws Exception {
        // Loaded for the client dist, so the golem's renderer provider is already registered when
        // the rendering tests and the dist test below run.
        FMLLoader.load(Dist.CLIENT);
    }

    /** A floor of the given block from -6 to 6, under a roof at y 5 unless open. */
    static <L extends Level> L cave(L level, Block floor, boolean open) {
        // Writes 169 floor blocks at y 0 and, unless open, 169 roof blocks at y 5, leaving four
        // air rows from y 1 to 4.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), floor.defaultBlockState());
                if (!open) level.setBlockAndUpdate(new BlockPos(x, 5, z), Blocks.STONE.defaultBlockState());
            }
        }
        return level;
    }

    static EvilStoneGolem golem(Level level, double x, double z) {
        EvilStoneGolem golem = ModEntities.EVIL_STONE_GOLEM.create(level);
        golem.setPos(x, 1, z);
        level.addFreshEntity(golem);
        return golem;
    }

    static Player player(Level level, double x, double z) {
        // The level's side picks the player class; job10 relies on this when it casts the result
        // to LocalPlayer for Minecraft's player.
        Player player = level.isClientSide ? new LocalPlayer(level) : new Player(level);
        player.setPos(x, 1, z);
        level.addFreshEntity(player);
        return player;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void job1RegistersTypeEggAttributesAndAssets() {
        // Looking the type up by id proves it is registered under
        // evil_stone_golem:evil_stone_golem, and assertSame proves it is the ModEntities object.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("evil_stone_golem:evil_stone_golem"));
        assertSame(ModEntities.EVIL_STONE_GOLEM, type);
        // 1.4 by 2.7 is the standing size; job4 shows that crawling changes it to 0.7 by 0.75.
        assertEquals(List.of(MobCategory.MONSTER, 1.4F, 2.7F, 10), List.of(type.getCategory(), type.getWidth(), type.getHeight(), type.clientTrackingRange()));
        Item egg = BuiltInRegistries.ITEM.get(ResourceLocation.parse("evil_stone_golem:evil_stone_golem_egg"));
        // The type is read from a stack of the egg itself and not from an empty stack, the way a
        // held egg would be read.
        assertSame(type, ((SpawnEggItem) egg).getType(new ItemStack(egg)));
        assertEquals(List.of(0xAAAAAA, 0xEEEEEE), List.of(((SpawnEggItem) egg).getColor(0), ((SpawnEggItem) egg).getColor(1)));
        var attributes = DefaultAttributes.getSupplier(type);
        assertEquals(List.of(200.0, 0.25, 1.0, 15.0, 48.0, 1.2), List.of(attributes.getValue(Attributes.MAX_HEALTH), attributes.getValue(Attributes.MOVEMENT_SPEED),
                attributes.getValue(Attributes.KNOCKBACK_RESISTANCE), attributes.getValue(Attributes.ATTACK_DAMAGE), attributes.getValue(Attributes.FOLLOW_RANGE), attributes.getValue(Attributes.STEP_HEIGHT)));
        // The assets are checked as classpath resources: the English language file and the egg's
        // item model.
        assertNotNull(getClass().getResource("/assets/evil_stone_golem/lang/en_us.json"));
        assertNotNull(getClass().getResource("/assets/evil_stone_golem/models/item/evil_stone_golem_egg.json"));
    }

    @Test
    void job2SpawnsOnlyInTheDarkOnStoneAndInOverworldAndNetherBiomes() {
        // SpawnerData equality requires weight 50 and group sizes 2 to 6 to match, not only the
        // type.
        Biome.SpawnerData spawns = new Biome.SpawnerData(ModEntities.EVIL_STONE_GOLEM, 50, 2, 6);
        assertTrue(Biomes.PLAINS.getMobs(MobCategory.MONSTER).contains(spawns));
        assertTrue(Biomes.NETHER_WASTES.getMobs(MobCategory.MONSTER).contains(spawns));
        // Stricter than the Fabric test, which only excludes this one entry: The End must list no
        // monsters at all.
        assertTrue(Biomes.THE_END.getMobs(MobCategory.MONSTER).isEmpty());
        // Both deepslate and iron ore floors pass. Each failure below changes one thing from a
        // roofed deepslate cave.
        assertTrue(canSpawn(cave(new ServerLevel(), Blocks.DEEPSLATE, false)));
        assertTrue(canSpawn(cave(new ServerLevel(), Blocks.IRON_ORE, false)));
        assertFalse(canSpawn(cave(new ServerLevel(), Blocks.DEEPSLATE, true)), "under open sky");
        assertFalse(canSpawn(cave(new ServerLevel(), Blocks.DIRT, false)), "on a block without a valid tag");
        ServerLevel peaceful = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        peaceful.difficulty = Difficulty.PEACEFUL;
        assertFalse(canSpawn(peaceful), "where the monster rules fail");
    }

    static boolean canSpawn(ServerLevel level) {
        // Checks the spot (0, 1, 0), just above the centre floor block, using the level's own
        // random.
        return SpawnPlacements.checkSpawnRules(ModEntities.EVIL_STONE_GOLEM, level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), level.random);
    }

    @Test
    void job3KeepsTheBlockItSpawnedOnThroughSyncAndSaves() {
        ServerLevel level = cave(new ServerLevel(), Blocks.IRON_ORE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        // Even on iron ore a fresh golem reports deepslate, so the recorded block comes from
        // finalizeSpawn and not from creation.
        assertEquals("minecraft:deepslate", golem.getSurfaceBlockId().toString());
        golem.finalizeSpawn(level, level.getCurrentDifficultyAt(golem.blockPosition()), MobSpawnType.NATURAL, null);
        assertEquals("minecraft:iron_ore", golem.getSurfaceBlockId().toString());
        EvilStoneGolem copy = ModEntities.EVIL_STONE_GOLEM.create(new Level(true));
        // Carries the server golem's dirty data over to a golem on a client level the way a sync
        // would, checking that the surface block is synced data.
        copy.getEntityData().assignValues(golem.getEntityData().packDirty());
        assertEquals("minecraft:iron_ore", copy.getSurfaceBlockId().toString());
        EvilStoneGolem loaded = ModEntities.EVIL_STONE_GOLEM.create(level);
        // Saves and loads into a fresh golem that never ran finalizeSpawn, so only saved data can
        // carry iron ore.
        loaded.load(golem.saveWithoutId(new CompoundTag()));
        assertEquals("minecraft:iron_ore", loaded.getSurfaceBlockId().toString());
    }

    @Test
    void job4CrawlsInLowSpacesAndPlansAsOneBlockThroughDoors() {
        ServerLevel level = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        // A stone row at x 3, y 2 across every z leaves one block of headroom in that column,
        // while the rest of the cave has four rows up to the roof.
        for (int z = -6; z <= 6; z++) level.setBlockAndUpdate(new BlockPos(3, 2, z), Blocks.STONE.defaultBlockState());
        EvilStoneGolem golem = golem(level, 3.5, 0.5);
        tick(level, 1);
        assertTrue(golem.isCrawling());
        assertEquals(List.of(0.7F, 0.75F), List.of(golem.getBbWidth(), golem.getBbHeight()));
        // At x -3.5, away from the low row, one tick is enough for the golem to stand back up at
        // 2.7.
        golem.setPos(-3.5, 1, 0.5);
        tick(level, 1);
        assertFalse(golem.isCrawling());
        assertEquals(2.7F, golem.getBbHeight());
        golem.setPos(1.5, 1, 0.5);
        // From x 1.5, the path to x 5 runs under the low row at x 3. Crawling starts before the
        // golem gets there, so the decision also reads the path ahead and not only the current
        // headroom.
        golem.getNavigation().moveTo(golem.getNavigation().createPath(new BlockPos(5, 1, 0), 0), 1.0);
        tick(level, 1);
        assertTrue(golem.isCrawling(), "the path ahead leads under the low roof");

        ServerLevel walled = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        // Together with the next line this builds a wall two blocks high with OAK_DOOR at y 1, z 0
        // and stone above it. The only opening is one block tall, well under the 2.7 standing
        // height.
        for (int z = -6; z <= 6; z++) walled.setBlockAndUpdate(new BlockPos(0, 1, z), (z == 0 ? Blocks.OAK_DOOR : Blocks.STONE).defaultBlockState());
        for (int z = -6; z <= 6; z++) walled.setBlockAndUpdate(new BlockPos(0, 2, z), Blocks.STONE.defaultBlockState());
        Path path = golem(walled, -3.5, 0.5).getNavigation().createPath(new BlockPos(3, 1, 0), 0);
        assertTrue(path.canReach(), "through the one-block door");
    }

    @Test
    void job5HitsForHalfToOneAndAHalfTimesItsAttackAndLiftsTheTarget() {
        ServerLevel level = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        // The fire_aspect sword in the golem's hand is what sets the zombie on fire, and that is
        // only seen if post-attack enchantment effects run.
        golem.setItemInHand(InteractionHand.MAIN_HAND, fireAspectSword());
        Zombie zombie = EntityType.ZOMBIE.create(level);
        level.addFreshEntity(zombie);
        assertTrue(golem.doHurtTarget(zombie));
        assertEquals(0.4, zombie.getDeltaMovement().y, 1e-6);
        assertTrue(zombie.isOnFire(), "post-attack enchantment effects ran");
        assertEquals(List.of(SoundEvents.IRON_GOLEM_ATTACK), level.sounds);
        // One hit produces one IRON_GOLEM_ATTACK sound and one event 4 from the golem, and nothing
        // else.
        assertEquals(List.of(new Level.EntityEvent(golem, (byte) 4)), level.entityEvents);
        EvilStoneGolem plain = golem(level, 2.5, 0.5), other = golem(level, 1.5, 0.5);
        // Two hundred hits sample the random damage, with other's health reset to 200 before each.
        // Every value must be between 7.5 and 21.5 and end in .5, which allows 15 values: 7.5, 8.5
        // and so on up to 21.5.
        for (int i = 0; i < 200; i++) {
            other.setHealth(200);
            plain.doHurtTarget(other);
            float damage = 200 - other.getHealth();
            assertTrue(damage >= 7.5F && damage <= 21.5F && damage % 1 == 0.5F, "damage " + damage);
        }
        // Checked after the loop: other's vertical movement stays 0 after 200 hits.
        assertEquals(0, other.getDeltaMovement().y, "knockback resistance 1 cancels the lift");
    }

    /**
     * Builds an iron sword with fire_aspect at level 1, used only by job5.
     */
    static ItemStack fireAspectSword() {
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        sword.enchant("minecraft:fire_aspect", 1);
        return sword;
    }

    @Test
    void job6TakesDoubleFromPickaxesHalfFromSwordsAndAxesAndNeverDrowns() {
        ServerLevel level = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        Player player = player(level, 3, 3);
        // Each weapon hits a fresh golem for 10. A pickaxe doubles it to 20, leaving 180; a sword
        // or an axe halves it to 5, leaving 195; AIR leaves the full 10, giving 190. The expected
        // health is a boxed Float, so it must match exactly.
        for (var weapon : List.of(List.of(Items.IRON_PICKAXE, 180F), List.of(Items.IRON_SWORD, 195F), List.of(Items.IRON_AXE, 195F), List.of(Items.AIR, 190F))) {
            EvilStoneGolem golem = golem(level, 0.5, 0.5);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack((Item) weapon.get(0)));
            golem.hurt(level.damageSources().playerAttack(player), 10);
            assertEquals(weapon.get(1), golem.getHealth());
        }
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        // Sounds are cleared so that only the crack checks below are counted. A source with no
        // weapon passes damage unchanged, as the drop from 200 to 160 shows.
        level.sounds.clear();
        golem.hurt(new DamageSource(null), 40);
        assertTrue(level.sounds.isEmpty(), "200 to 160 stays without cracks");
        golem.hurt(new DamageSource(null), 20);
        assertEquals(List.of(SoundEvents.IRON_GOLEM_DAMAGE), level.sounds, "140 of 200 is a new crack level");
        // Water fills y 1 to 3 in the golem's column; after 20 ticks its air supply must still
        // read 300.
        for (int y = 1; y <= 3; y++) level.setBlockAndUpdate(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState());
        tick(level, 20);
        assertEquals(300, golem.getAirSupply());
    }

    @Test
    void job7TargetsPlayersAndHostileMobsButCreepersAndStaysAngry() {
        ServerLevel level = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        Creeper creeper = EntityType.CREEPER.create(level);
        // The creeper stands 2 blocks away on both axes, so it is well within reach during the 100
        // ticks.
        creeper.setPos(2.5, 1, 2.5);
        level.addFreshEntity(creeper);
        tick(level, 100);
        assertNull(golem.getTarget(), "creepers are left alone");
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.setPos(-3.5, 1, -3.5);
        level.addFreshEntity(zombie);
        // The loop stops on the first tick that gives the golem a target, at most 100 ticks, so
        // the exact tick on which targeting runs does not matter.
        for (int i = 0; i < 100 && golem.getTarget() == null; i++) level.tick();
        assertSame(zombie, golem.getTarget());

        // A separate level keeps the zombie and creeper above from competing with the player as
        // targets.
        ServerLevel other = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        EvilStoneGolem angry = golem(other, 0.5, 0.5);
        Player player = player(other, 4.5, 4.5);
        angry.hurt(other.damageSources().playerAttack(player), 1);
        tick(other, 1);
        assertSame(player, angry.getTarget());
        assertEquals(player.getUUID(), angry.getPersistentAngerTarget());
        // The remaining anger time must fall between 400 and 780 ticks.
        assertTrue(angry.getRemainingPersistentAngerTime() >= 400 && angry.getRemainingPersistentAngerTime() <= 780);
    }

    @Test
    void job8EmotesNowAndThenAndAfterKillingTheLastPlayerNear() {
        ServerLevel level = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        // Ticks up to 30000 times until the first entity event. That event must be 5, sent on a
        // tickCount that is a multiple of 300, such as 300, 600 or 900.
        for (int i = 0; i < 30000 && level.entityEvents.isEmpty(); i++) level.tick();
        assertEquals(new Level.EntityEvent(golem, (byte) 5), level.entityEvents.get(0));
        assertEquals(0, golem.tickCount % 300);

        level.entityEvents.clear();
        // A player 2 blocks from the golem takes 100 damage credited to the golem. With no other
        // player near, event 6 must follow.
        player(level, 2.5, 0.5).hurt(level.damageSources().mobAttack(golem), 100);
        assertTrue(level.entityEvents.contains(new Level.EntityEvent(golem, (byte) 6)));
        level.entityEvents.clear();
        player(level, 3.5, 0.5);
        // A second living player at x 3.5 stays near while the one at x 2.5 takes the same hit, so
        // no event may be sent.
        player(level, 2.5, 0.5).hurt(level.damageSources().mobAttack(golem), 100);
        assertTrue(level.entityEvents.isEmpty(), "another living player stands near");
    }

    @Test
    void job9DrivesTheAnimationsOnTheClientAndTheModelPlaysThem() {
        // Cleared so that no player from another test is present on this client level.
        Minecraft.getInstance().player = null;
        Level level = cave(new Level(true), Blocks.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        tick(level, 1);
        assertTrue(golem.IDLE_ANIMATION_STATE.isStarted());
        // Each event is delivered directly, and the states are checked only after a following
        // tick.
        golem.handleEntityEvent((byte) 4);
        tick(level, 1);
        assertTrue(golem.ATTACK_ANIMATION_STATE.isStarted());
        assertFalse(golem.IDLE_ANIMATION_STATE.isStarted());
        golem.handleEntityEvent((byte) 5);
        tick(level, 25);
        assertTrue(golem.HEAR_NO_EVIL_ANIMATION_STATE.isStarted());
        assertFalse(golem.IDLE_ANIMATION_STATE.isStarted(), "the plain emote stops idle");
        golem.handleEntityEvent((byte) 6);
        tick(level, 1);
        assertTrue(golem.IDLE_ANIMATION_STATE.isStarted(), "idle plays on with the victory emote");
        // A horizontal speed of 0.1 with no target selects walk; the same speed once a target is
        // set selects run instead.
        golem.setDeltaMovement(new net.minecraft.world.phys.Vec3(0.1, 0, 0));
        tick(level, 1);
        assertTrue(golem.WALK_ANIMATION_STATE.isStarted());
        golem.setTarget(player(level, 4, 4));
        golem.setDeltaMovement(new net.minecraft.world.phys.Vec3(0.1, 0, 0));
        tick(level, 1);
        assertTrue(golem.RUN_ANIMATION_STATE.isStarted() && !golem.WALK_ANIMATION_STATE.isStarted());
        // The crawl flag comes from a server golem under a stone block at y 2, which crawls after
        // one tick. Its dirty data copied into the client golem makes the client golem crawl and
        // shrink to 0.75.
        ServerLevel server = cave(new ServerLevel(), Blocks.DEEPSLATE, false);
        server.setBlockAndUpdate(new BlockPos(0, 2, 0), Blocks.STONE.defaultBlockState());
        EvilStoneGolem crawler = golem(server, 0.5, 0.5);
        tick(server, 1);
        golem.getEntityData().assignValues(crawler.getEntityData().packDirty());
        tick(level, 1);
        assertTrue(golem.CRAWL_ANIMATION_STATE.isStarted() && !golem.RUN_ANIMATION_STATE.isStarted());
        assertEquals(0.75F, golem.getBbHeight(), "the client resizes from synced data");

        EvilStoneGolemModel<EvilStoneGolem> model = new EvilStoneGolemModel<>(EvilStoneGolemModel.createBodyLayer().bakeRoot());
        var head = model.root().getChild("head");
        // A fresh golem with no animation takes the yaw 30 and pitch 10 degrees passed in exactly
        // as its head rotation, converted to radians.
        model.setupAnim(ModEntities.EVIL_STONE_GOLEM.create(level), 0, 0, 0, 30, 10);
        assertEquals(List.of((float) Math.toRadians(30), (float) Math.toRadians(10)), List.of(head.yRot, head.xRot));
        // The crawling golem, animated at its own tickCount, adds 5.5 degrees to the yaw, for 35.5
        // in all.
        model.setupAnim(golem, 0, 0, golem.tickCount, 30, 10);
        assertEquals(Math.toRadians(35.5), head.yRot, 1e-5, "the crawl pose turns the head 5.5 degrees more");
    }

    @Test
    void job10QuietsTheClientNearAGolemAndRestoresIt() {
        Minecraft minecraft = Minecraft.getInstance();
        Level level = cave(new Level(true), Blocks.DEEPSLATE, false);
        // The player is 32 blocks along x from the golem at 0.5. After one tick MUSIC is halved to
        // 0.5 while MASTER and PLAYERS stay at 1.0.
        minecraft.player = (LocalPlayer) player(level, 32.5, 0.5);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        tick(level, 1);
        assertEquals(0.5, minecraft.options.getSoundSourceOptionInstance(SoundSource.MUSIC).get(), 1e-6);
        assertEquals(1.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.MASTER).get());
        assertEquals(1.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.PLAYERS).get());
        // At x 10, 9.5 blocks from the golem, HOSTILE is silenced fully to 0.
        minecraft.player.setPos(10, 1, 0.5);
        tick(level, 1);
        assertEquals(0.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).get());
        // At x 60, 59.5 blocks away, HOSTILE still reads 0 after 20 ticks and reads 1.0 only after
        // 22, so restoring waits more than 20 ticks out of range.
        minecraft.player.setPos(60, 1, 0.5);
        tick(level, 20);
        assertEquals(0.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).get(), "not yet 20 ticks");
        tick(level, 2);
        assertEquals(1.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).get());
        minecraft.player.setPos(10, 1, 0.5);
        tick(level, 1);
        // The player was moved back near the golem for a tick, so the removal itself, with no
        // tick, must restore HOSTILE.
        golem.remove(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED);
        assertEquals(1.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).get(), "removal restores");
        golem(level, 0.5, 0.5);
        // The golem at z 60 is about 60 blocks from the player at x 10 (9.5 along x, 59.5 along z)
        // and has tickCount 100. The new golem at the origin is 9.5 blocks away.
        golem(level, 0.5, 60).tickCount = 100;
        tick(level, 1);
        assertEquals(0.0, minecraft.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).get(), "an older golem out of range neither resets nor restores");
        minecraft.player = null;
    }

    @Test
    void job11DrawsTheBodyWithOneTiledSpriteOfItsBlock() {
        Minecraft minecraft = Minecraft.getInstance();
        Level level = cave(new Level(true), Blocks.DEEPSLATE, false);
        minecraft.player = new LocalPlayer(level);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        MultiBufferSource.BufferSource buffers = render(golem);
        RenderType cutout = RenderType.entityCutoutNoCull(InventoryMenu.BLOCK_ATLAS);
        assertEquals(List.of(cutout), List.copyOf(buffers.vertices.keySet()));
        // The sprite follows the golem's id: even ids draw block/deepslate_top and odd ids
        // block/deepslate, so for example id 42 draws deepslate_top.
        String sprite = golem.getId() % 2 == 0 ? "minecraft:block/deepslate_top" : "minecraft:block/deepslate";
        TextureAtlasSprite expected = minecraft.getTextureAtlas(InventoryMenu.BLOCK_ATLAS).apply(ResourceLocation.parse(sprite));
        for (MultiBufferSource.Vertex v : buffers.vertices.get(cutout)) {
            // Every vertex's UV must stay inside the chosen sprite's U0 to U1 and V0 to V1
            // rectangle, even after tiling.
            assertTrue(v.u >= expected.getU0() && v.u <= expected.getU1() && v.v >= expected.getV0() && v.v <= expected.getV1());
        }
        assertTrue(buffers.vertices.get(cutout).size() > 4 * 5 * 6, "faces wider than 16 texels are tiled");
        // Glowing adds an outline render type. Invisible draws nothing for a normal player, while
        // a spectator player still sees it through itemEntityTranslucentCull only.
        golem.setGlowingTag(true);
        assertTrue(render(golem).vertices.containsKey(RenderType.outline(InventoryMenu.BLOCK_ATLAS)));
        golem.setGlowingTag(false);
        golem.setInvisible(true);
        assertTrue(render(golem).vertices.isEmpty());
        minecraft.player.spectator = true;
        assertEquals(List.of(RenderType.itemEntityTranslucentCull(InventoryMenu.BLOCK_ATLAS)), List.copyOf(render(golem).vertices.keySet()));
        minecraft.player = null;
    }

    static MultiBufferSource.BufferSource render(EvilStoneGolem golem) {
        // Each call uses fresh buffers, so a returned map holds only this one draw.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.getInstance().getEntityRenderDispatcher().render(golem, 0, new PoseStack(), buffers, 0xF000F0);
        return buffers;
    }

    @Test
    void job11RegistersTheRendererOnTheClientDistOnly() throws Exception {
        // Removes the renderer provider that the client load registered, rebuilds the mod for
        // DEDICATED_SERVER and posts RegisterRenderers on each bus it returns; no provider may
        // appear. The provider is put back and the mod rebuilt for CLIENT so that later tests
        // still find the renderer.
        var provider = EntityRenderers.PROVIDERS.remove(ModEntities.EVIL_STONE_GOLEM);
        for (IEventBus bus : FMLLoader.construct(Dist.DEDICATED_SERVER)) bus.post(new EntityRenderersEvent.RegisterRenderers());
        assertFalse(EntityRenderers.PROVIDERS.containsKey(ModEntities.EVIL_STONE_GOLEM));
        EntityRenderers.PROVIDERS.put(ModEntities.EVIL_STONE_GOLEM, provider);
        FMLLoader.construct(Dist.CLIENT);
    }

    @Test
    void tilingSplitsAQuadAtEachWholeUvAndMapsItIntoTheSprite() {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The sprite's U spans 0.5 to 0.75 and its V spans 0 to 0.25, as the mapped values below
        // bear out.
        TextureAtlasSprite sprite = new TextureAtlasSprite(null, 0.5F, 0.75F, 0, 0.25F);
        TilingVertexConsumer tiling = new TilingVertexConsumer(buffers.getBuffer(RenderType.outline(InventoryMenu.BLOCK_ATLAS)), sprite);
        float[][] corners = {{0, 0, 0, 0}, {2, 0, 2, 0}, {2, 1, 2, 1}, {0, 1, 0, 1}};
        // The arguments are position, colour -1, UV, overlay 0, light 0 and normal (0, 0, 1); the
        // quad is 2 wide with u from 0 to 2.
        for (float[] c : corners) tiling.addVertex(c[0], c[1], 0, -1, c[2], c[3], 0, 0, 0, 0, 1);
        List<MultiBufferSource.Vertex> out = buffers.vertices.values().iterator().next();
        // The whole value u 1 splits the quad into two tiles of four vertices each. Each tile's u
        // values land on the sprite's ends 0.5 and 0.75.
        assertEquals(8, out.size(), "two tiles along u");
        assertEquals(List.of(0.75F, 0.5F, 0.5F, 0.75F), out.subList(0, 4).stream().map(v -> v.u).toList());
        assertEquals(1.0F, out.get(5).x, "the second tile starts half way");

        buffers = new MultiBufferSource.BufferSource();
        tiling = new TilingVertexConsumer(buffers.getBuffer(RenderType.outline(InventoryMenu.BLOCK_ATLAS)), sprite);
        // These rotated corners match no tile edge, so they pass through unsplit. Each u is
        // wrapped, so 1 becomes 0 and maps to 0.5 like u 0, while 0.5 maps to 0.5 + 0.5 * 0.25 =
        // 0.625.
        float[][] rotated = {{0, 0, 0.5F, 0}, {1, 0, 1, 0.5F}, {1, 1, 0.5F, 1}, {0, 1, 0, 0.5F}};
        for (float[] c : rotated) tiling.addVertex(c[0], c[1], 0, -1, c[2], c[3], 0, 0, 0, 0, 1);
        out = buffers.vertices.values().iterator().next();
        assertEquals(List.of(0.625F, 0.5F, 0.625F, 0.5F), out.stream().map(v -> v.u).toList(), "unmatched corners pass through, each UV wrapped (1 to 0)");
    }

    @Test
    void job12ThePlatformHelperAnswersForNeoForge() {
        assertEquals("NeoForge", Services.PLATFORM.getPlatformName());
        assertTrue(Services.PLATFORM.isModLoaded(Constants.MOD_ID));
        // A false answer for an unknown id shows that isModLoaded reads FML's mod list instead of
        // answering true for any id.
        assertFalse(Services.PLATFORM.isModLoaded("not_a_mod"));
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
        // An egg built for a vanilla type with colours 1 and 2 still reports that type, so the
        // helper is not tied to the golem.
        assertSame(EntityType.ZOMBIE, Services.PLATFORM.createEgg(EntityType.ZOMBIE, 1, 2).getType(ItemStack.EMPTY));
    }
}
