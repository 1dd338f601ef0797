/*
 * Loads the Fabric mod once through FabricLoader.load, then checks each job against live levels
 * built by three helpers. cave lays a 13 by 13 floor with an optional roof at y 5, golem creates
 * an EvilStoneGolem at y 1 and adds it, and tick steps a level a given number of times. All tests
 * share the loaded registries and the class_310.method_1551() instance, so the client tests set
 * its field_1724 back to null at their start or end.
 */
package fabric.io.github.jason13official.evil_stone_golem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fabric.io.github.jason13official.evil_stone_golem.impl.client.model.EvilStoneGolemModel;
import fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import fabric.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;
import fabric.io.github.jason13official.evil_stone_golem.platform.Services;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Fabric mod, loaded once the way Fabric Loader loads it, on the intermediary-named stand-in (members
 * that fabric/ does not use keep their Mojang names there); one test a job of ../shared/JOBS.md.
 */
class FabricJobsTest {

    @BeforeAll
    static void load() throws Exception {
        // Runs once for the whole class; every test below reads the registries and default
        // attributes that this load filled.
        FabricLoader.load(true);
    }

    static <L extends class_1937> L cave(L level, class_2248 floor, boolean open) {
        // x and z each run over -6 to 6, giving 169 floor blocks at y 0. With open false, the same
        // 169 columns get a roof block at y 5, leaving air from y 1 to 4.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                level.setBlockAndUpdate(new class_2338(x, 0, z), floor.method_9564());
                if (!open) level.setBlockAndUpdate(new class_2338(x, 5, z), class_2246.field_10340.method_9564());
            }
        }
        return level;
    }

    static EvilStoneGolem golem(class_1937 level, double x, double z) {
        EvilStoneGolem golem = ModEntities.EVIL_STONE_GOLEM.create(level);
        // Places the golem's feet at y 1, on top of the cave floor, and adds it so that ticking
        // the level ticks the golem.
        golem.setPos(x, 1, z);
        level.addFreshEntity(golem);
        return golem;
    }

    static void tick(class_1937 level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void job1RegistersTypeBeforeItsEggAndTheAttributes() {
        // assertSame proves that the registry holds the very object ModEntities exposes, not
        // merely an equal one.
        assertSame(ModEntities.EVIL_STONE_GOLEM, class_7923.field_41177.get(class_2960.method_60654("evil_stone_golem:evil_stone_golem")));
        class_1826 egg = (class_1826) class_7923.field_41178.get(class_2960.method_60654("evil_stone_golem:evil_stone_golem_egg"));
        assertSame(ModEntities.EVIL_STONE_GOLEM, egg.getType(class_1799.EMPTY), "the egg is made for the registered type");
        assertEquals(List.of(2.7F, 200.0, 15.0), List.of(ModEntities.EVIL_STONE_GOLEM.method_17686(),
                DefaultAttributes.getSupplier(ModEntities.EVIL_STONE_GOLEM).getValue(class_5134.field_23716),
                DefaultAttributes.getSupplier(ModEntities.EVIL_STONE_GOLEM).getValue(class_5134.field_23721)));
    }

    @Test
    void job2SpawnsInTheDarkOnStoneInOverworldAndNetherBiomes() {
        // SpawnerData equality requires weight 50 and group sizes 2 to 6 to match as well, not
        // only the type.
        Biome.SpawnerData spawns = new Biome.SpawnerData(ModEntities.EVIL_STONE_GOLEM, 50, 2, 6);
        assertTrue(Biomes.PLAINS.getMobs(class_1311.field_6302).contains(spawns) && Biomes.NETHER_WASTES.getMobs(class_1311.field_6302).contains(spawns));
        assertFalse(Biomes.THE_END.getMobs(class_1311.field_6302).contains(spawns));
        // The roofed deepslate cave passes. Each failing case below changes exactly one thing from
        // it: an open roof, a DIRT floor, or PEACEFUL difficulty.
        assertTrue(canSpawn(cave(new class_3218(), class_2246.DEEPSLATE, false)));
        assertFalse(canSpawn(cave(new class_3218(), class_2246.DEEPSLATE, true)), "sky light, not block light, rejects");
        assertFalse(canSpawn(cave(new class_3218(), class_2246.DIRT, false)));
        class_3218 peaceful = cave(new class_3218(), class_2246.DEEPSLATE, false);
        peaceful.difficulty = Difficulty.PEACEFUL;
        assertFalse(canSpawn(peaceful));
    }

    static boolean canSpawn(class_3218 level) {
        // Checks the spot (0, 1, 0), just above the centre floor block, using the level's own
        // random.
        return class_1317.checkSpawnRules(ModEntities.EVIL_STONE_GOLEM, level, class_3730.NATURAL, new class_2338(0, 1, 0), level.random);
    }

    @Test
    void job3KeepsItsSurfaceBlockThroughSaves() {
        // An iron ore floor makes the recorded block visible, because NeoForgeJobsTest shows that
        // a fresh golem reports deepslate before its spawn call.
        class_3218 level = cave(new class_3218(), class_2246.IRON_ORE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        golem.method_5943(level, level.getCurrentDifficultyAt(golem.method_24515()), class_3730.NATURAL, null);
        EvilStoneGolem loaded = ModEntities.EVIL_STONE_GOLEM.create(level);
        // Saves into a new tag and loads it into a second golem that never ran method_5943, so
        // only the saved data can carry iron ore.
        loaded.load(golem.saveWithoutId(new class_2487()));
        assertEquals("minecraft:iron_ore", loaded.getSurfaceBlockId().toString());
    }

    @Test
    void job4CrawlsUnderALowRoofAndPlansThroughAOneBlockDoor() {
        class_3218 level = cave(new class_3218(), class_2246.DEEPSLATE, false);
        // The wall at x 0 is field_10340 blocks at y 1 with an OAK_DOOR at z 0, and the next line
        // makes y 2 solid throughout. That leaves a one-block opening.
        for (int z = -6; z <= 6; z++) level.setBlockAndUpdate(new class_2338(0, 1, z), (z == 0 ? class_2246.OAK_DOOR : class_2246.field_10340).method_9564());
        for (int z = -6; z <= 6; z++) level.setBlockAndUpdate(new class_2338(0, 2, z), class_2246.field_10340.method_9564());
        // The golem stands in the door's column with a solid block at y 2 above it, so one tick
        // makes it crawl at height 0.75.
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        tick(level, 1);
        assertTrue(golem.isCrawling());
        assertEquals(0.75F, golem.getBbHeight());
        // Moved to the west side, so the path to (3, 1, 0) has to pass through the door at x 0.
        golem.setPos(-3.5, 1, 0.5);
        assertTrue(golem.getNavigation().createPath(new class_2338(3, 1, 0), 0).canReach());
        // After this tick the golem is in the open part of the cave, under the roof at y 5, so it
        // stands again at full height 2.7.
        tick(level, 1);
        assertEquals(2.7F, golem.getBbHeight());
    }

    @Test
    void job5HitsAndLiftsTheTarget() {
        class_3218 level = cave(new class_3218(), class_2246.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        EvilStoneGolem target = golem(level, 1.5, 0.5);
        Zombie zombie = class_1299.ZOMBIE.create(level);
        assertTrue(golem.method_6121(target) && golem.method_6121(zombie));
        // Damage is read as the health lost from 200.
        float damage = 200 - target.method_6032();
        assertTrue(damage >= 7.5F && damage <= 21.5F);
        // The zombie's lift is rounded to one decimal, so for example 0.42 becomes Math.round(4.2)
        // / 10.0 = 0.4. The golem target gets no lift, as NeoForgeJobsTest attributes to its
        // knockback resistance of 1.
        assertEquals(List.of(0.0, 0.4), List.of(target.method_18798().y, Math.round(zombie.method_18798().y * 10) / 10.0));
        // Each successful hit sends entity event 4, so two hits give two events.
        assertEquals(List.of((byte) 4, (byte) 4), level.entityEvents.stream().map(class_1937.EntityEvent::id).toList());
    }

    @Test
    void job6TakesDoubleFromPickaxesAndNeverDrowns() {
        class_3218 level = cave(new class_3218(), class_2246.DEEPSLATE, false);
        class_1657 player = new class_1657(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new class_1799(Items.IRON_PICKAXE));
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        // 30 damage from a player holding IRON_PICKAXE doubles to 60, leaving 200 - 60 = 140.
        golem.method_5643(new class_1282(player), 30);
        assertEquals(140F, golem.method_6032());
        // Exactly one sound, field_21076, is played for the hit; NeoForgeJobsTest ties a damage
        // sound to reaching a new crack level at 140.
        assertEquals(List.of(class_3417.field_21076), level.sounds);
        // Water is placed at y 3, within the golem's 2.7-block height above its feet at y 1. After
        // 20 ticks its air supply must still read 300.
        level.setBlockAndUpdate(new class_2338(0, 3, 0), class_2246.WATER.method_9564());
        tick(level, 20);
        assertEquals(300, golem.getAirSupply());
    }

    @Test
    void job7TargetsPlayersAndStaysAngryAtWhatHurtIt() {
        class_3218 level = cave(new class_3218(), class_2246.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        class_1548 creeper = class_1299.CREEPER.create(level);
        level.addFreshEntity(creeper);
        // Sixty ticks with only a creeper nearby must leave the golem without a target.
        tick(level, 60);
        assertNull(golem.method_5968());
        class_1657 player = new class_1657(level);
        player.setPos(4.5, 1, 4.5);
        level.addFreshEntity(player);
        // Ticks until a target appears, at most 100 times, so the check does not depend on the
        // exact tick on which targeting runs.
        for (int i = 0; i < 100 && golem.method_5968() == null; i++) level.tick();
        assertSame(player, golem.method_5968());
        Zombie zombie = class_1299.ZOMBIE.create(level);
        level.addFreshEntity(zombie);
        // A 1-point hit credited to the zombie makes the golem switch to it within one tick, even
        // though it had a player target.
        golem.method_5643(new class_1282(zombie), 1);
        tick(level, 1);
        assertSame(zombie, golem.method_5968(), "hits back");
        assertEquals(zombie.getUUID(), golem.method_29508());
        assertTrue(golem.method_29507() >= 399 && golem.method_29507() <= 780);
    }

    @Test
    void job8CelebratesKillingTheLastPlayerNear() {
        class_3218 level = cave(new class_3218(), class_2246.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        class_1657 player = new class_1657(level);
        level.addFreshEntity(player);
        // A 100-point hit credited to the golem lands on the only player present, and the golem
        // must then send exactly one event, 6.
        player.method_5643(new class_1282(golem), 100);
        assertEquals(List.of(new class_1937.EntityEvent(golem, (byte) 6)), level.entityEvents);
    }

    @Test
    void job9AnimatesOnTheClientAndTurnsTheHead() {
        // Cleared first so that no player left by another test is present on this client level.
        class_310.method_1551().field_1724 = null;
        class_1937 level = cave(new class_1937(true), class_2246.DEEPSLATE, false);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        // Event 6 is handed straight to the client golem. After one tick, HEAR_NO_EVIL and IDLE
        // both run, as NeoForge's check that idle plays on with the victory emote also expects.
        golem.method_5711((byte) 6);
        tick(level, 1);
        assertTrue(golem.HEAR_NO_EVIL_ANIMATION_STATE.isStarted() && golem.IDLE_ANIMATION_STATE.isStarted());
        EvilStoneGolemModel<EvilStoneGolem> model = new EvilStoneGolemModel<>(EvilStoneGolemModel.createBodyLayer().bakeRoot());
        // A freshly created golem is used here, not the animating one, so only the 30 passed in
        // turns the head's field_3675.
        model.method_2819(ModEntities.EVIL_STONE_GOLEM.create(level), 0, 0, 0, 30, 0);
        assertEquals((float) Math.toRadians(30), model.method_32008().method_32086("head").field_3675);
    }

    @Test
    void job10QuietsTheClientNearAGolem() {
        class_310 minecraft = class_310.method_1551();
        class_1937 level = cave(new class_1937(true), class_2246.DEEPSLATE, false);
        minecraft.field_1724 = new LocalPlayer(level);
        // The player stands 32 blocks along x from the golem at 0.5. After one tick,
        // class_3419.HOSTILE drops to 0.5 while field_15250 stays at 1.0.
        minecraft.field_1724.setPos(32.5, 1, 0.5);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        tick(level, 1);
        assertEquals(0.5, minecraft.field_1690.method_45578(class_3419.HOSTILE).method_41753(), 1e-6);
        assertEquals(1.0, minecraft.field_1690.method_45578(class_3419.field_15250).method_41753());
        // Removing the only golem restores HOSTILE to 1.0 at once, without a tick.
        golem.method_5650(class_1297.class_5529.DISCARDED);
        assertEquals(1.0, minecraft.field_1690.method_45578(class_3419.HOSTILE).method_41753());
        golem(level, 0.5, 0.5);
        // The golem at z 90 is about 95 blocks from the player (32 along x, 89.5 along z) and has
        // field_6012 of 100. The new one at the origin is 32 away.
        golem(level, 0.5, 90).field_6012 = 100;
        tick(level, 1);
        assertEquals(0.5, minecraft.field_1690.method_45578(class_3419.HOSTILE).method_41753(), 1e-6, "an older golem out of range neither resets nor restores");
        minecraft.field_1724 = null;
    }

    @Test
    void job11DrawsTheBodyWithItsBlocksSprite() {
        class_1937 level = cave(new class_1937(true), class_2246.IRON_ORE, false);
        class_310.method_1551().field_1724 = new LocalPlayer(level);
        class_3218 server = cave(new class_3218(), class_2246.IRON_ORE, false);
        EvilStoneGolem spawned = golem(server, 0.5, 0.5);
        // The server golem runs method_5943 to record the iron ore under it, and its dirty entity
        // data is then copied into the client golem that is drawn.
        spawned.method_5943(server, server.getCurrentDifficultyAt(spawned.method_24515()), class_3730.NATURAL, null);
        EvilStoneGolem golem = golem(level, 0.5, 0.5);
        golem.getEntityData().assignValues(spawned.getEntityData().packDirty());
        class_4597.BufferSource buffers = new class_4597.BufferSource();
        class_310.method_1551().getEntityRenderDispatcher().render(golem, 0, new class_4587(), buffers, 0);
        List<class_4597.Vertex> drawn = buffers.vertices.get(class_1921.entityCutoutNoCull(class_1723.field_21668));
        // Every vertex, not only each quad's centre, must map to block/iron_ore, so no tiled
        // corner may reach into a neighbouring sprite.
        assertEquals(List.of(class_2960.method_60654("minecraft:block/iron_ore")),
                drawn.stream().map(v -> class_310.method_1551().blockAtlas.spriteAt(v.u, v.v)).distinct().toList());
        class_310.method_1551().field_1724 = null;
    }

    @Test
    void job12ThePlatformHelperAnswersForFabric() {
        assertEquals("Fabric", Services.PLATFORM.getPlatformName());
        assertTrue(Services.PLATFORM.isModLoaded("evil_stone_golem"));
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
        // An egg built for a vanilla type with colours 1 and 2 still reports that type, so the
        // helper is not tied to the golem.
        assertSame(class_1299.ZOMBIE, Services.PLATFORM.createEgg(class_1299.ZOMBIE, 1, 2).getType(class_1799.EMPTY));
    }
}
