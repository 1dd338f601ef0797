// Stand-in only (no such class in Minecraft 1.21.1): the short scene each loader stand-in plays once the mods
// are loaded. It prints what the mods registered; spawns monsters naturally in a dark cave; puts a player at
// the end of a low tunnel; ticks the server level and a client level that mirrors it (positions, synced
// data, targets, entity events), with the local player at the player's place; draws one frame of the client
// entities; and last removes them on the client.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class GameScene {

    public static void play(PrintStream out) {
        out.println("== What the mods registered");
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE.values()) {
            if (type.toString().startsWith("minecraft:")) continue;
            out.printf("entity type %s: %s, %.1f x %.1f, tracking range %d%n", type, type.getCategory(), type.getWidth(), type.getHeight(), type.clientTrackingRange());
            if (DefaultAttributes.hasSupplier(type)) DefaultAttributes.getSupplier(type).values().forEach((a, v) -> out.printf("  %s %s%n", a.id(), v));
        }
        for (Item item : BuiltInRegistries.ITEM.values()) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id.getNamespace().equals("minecraft")) continue;
            out.println("item " + id + (item instanceof SpawnEggItem egg ? String.format(": spawn egg for %s, colours %06X / %06X",
                    egg.getType(new ItemStack(item)), egg.getColor(0), egg.getColor(1)) : ""));
        }

        ServerLevel level = new ServerLevel();
        buildCave(level);
        out.println("== Natural spawning in a cave under stone (sky light 0): stone floor to the west, deepslate to the east, a dirt patch in the middle");
        for (Entity entity : NaturalSpawner.spawnCategoryForPosition(MobCategory.MONSTER, level, new BlockPos(0, 1, 0))) {
            out.printf("%s #%d spawned at %s on %s%n", entity.getType(), entity.getId(), entity.blockPosition(),
                    BuiltInRegistries.BLOCK.getKey(level.getBlockState(entity.blockPosition().below()).getBlock()));
        }
        Player player = new Player(level);
        player.setPos(28.5, 1, 0.5);
        level.addFreshEntity(player);
        out.printf("player #%d stands at %s, past a tunnel one block high%n", player.getId(), player.blockPosition());

        Level client = new Level(true);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(client);
        minecraft.player.setPos(player.getX(), player.getY(), player.getZ());
        Map<Entity, Entity> copies = new LinkedHashMap<>();
        Map<Entity, String> reported = new HashMap<>();
        float health = player.getHealth();
        String volumes = volumes(minecraft);
        int events = 0;
        out.println("== 600 ticks on the server and the client");
        for (int tick = 1; tick <= 600; tick++) {
            level.tick();
            for (Entity entity : level.getEntities()) {
                if (entity instanceof Player) continue;
                Entity copy = copies.computeIfAbsent(entity, e -> {
                    Entity made = e.getType().create(client);
                    client.addFreshEntity(made);
                    return made;
                });
                copy.setPos(entity.getX(), entity.getY(), entity.getZ());
                copy.setDeltaMovement(entity.getDeltaMovement());
                copy.getEntityData().assignValues(entity.getEntityData().packDirty());
                if (entity instanceof Mob mob && copy instanceof Mob mobCopy) {
                    LivingEntity target = mob.getTarget();
                    // A player target becomes the local player, because players get no client
                    // copy; a target whose copy is not made yet gives null.
                    mobCopy.setTarget(target == null ? null : target instanceof Player ? minecraft.player : (LivingEntity) copies.get(target));
                    String state = String.format("target %s, hitbox %.2f x %.2f", target == null ? "none" : target.getType() + " #" + target.getId(), mob.getBbWidth(), mob.getBbHeight());
                    // Map.put returns the state reported before, so a line prints only on a mob's
                    // first tick or when its target or hitbox changes.
                    if (!state.equals(reported.put(mob, state))) out.printf("tick %d: %s #%d at %s: %s%n", tick, mob.getType(), mob.getId(), mob.blockPosition(), state);
                }
            }
            // events keeps its value across ticks as the index of the first event not yet handled,
            // so each server event is printed and replayed once.
            for (; events < level.entityEvents.size(); events++) {
                Level.EntityEvent event = level.entityEvents.get(events);
                out.printf("tick %d: entity event %d from #%d%n", tick, event.id(), event.entity().getId());
                if (copies.containsKey(event.entity())) copies.get(event.entity()).handleEntityEvent(event.id());
            }
            client.tick();
            if (player.getHealth() != health) {
                out.printf("tick %d: player health %.1f -> %.1f%n", tick, health, health = player.getHealth());
            }
            if (!volumes(minecraft).equals(volumes)) out.printf("tick %d: client volumes %s%n", tick, volumes = volumes(minecraft));
        }

        out.println("== One frame on the client");
        copies.forEach((entity, copy) -> {
            if (!EntityRenderers.PROVIDERS.containsKey(copy.getType()) || copy.isRemoved()) return;
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            minecraft.getEntityRenderDispatcher().render(copy, 0, new PoseStack(), buffers, 0xF000F0);
            buffers.vertices.forEach((type, vertices) -> {
                TreeSet<String> sprites = new TreeSet<>();
                // Every four vertices make one quad, looked up at the mean UV of its corners; a
                // last group of fewer than four is skipped.
                for (int i = 0; i + 3 < vertices.size(); i += 4) {
                    float u = 0, v = 0;
                    for (MultiBufferSource.Vertex vertex : vertices.subList(i, i + 4)) {
                        u += vertex.u / 4;
                        v += vertex.v / 4;
                    }
                    sprites.add(String.valueOf(minecraft.blockAtlas.spriteAt(u, v)));
                }
                out.printf("%s #%d on the client: %d quads of %s, sprites %s%n", copy.getType(), entity.getId(), vertices.size() / 4, type.name(), sprites);
            });
        });
        for (Entity entity : client.getEntities()) entity.remove(Entity.RemovalReason.DISCARDED);
        out.println("client entities removed: client volumes " + volumes(minecraft));
    }

    private static String volumes(Minecraft minecraft) {
        StringBuilder text = new StringBuilder();
        for (SoundSource source : List.of(SoundSource.MASTER, SoundSource.MUSIC, SoundSource.HOSTILE, SoundSource.PLAYERS)) {
            text.append(String.format("%s %.1f ", source.name().toLowerCase(), minecraft.options.getSoundSourceOptionInstance(source).get()));
        }
        return text.toString().trim();
    }

    /**
     * A cave from x -8 to 8 and z -8 to 8, four blocks high; a tunnel one block high and wide from x 9 to
     * 25 at z 0; a room from x 26 to 29 and z -2 to 2; all under a stone roof.
     */
    private static void buildCave(ServerLevel level) {
        for (int x = -8; x <= 29; x++) {
            for (int z = -8; z <= 8; z++) {
                boolean cave = x <= 8, tunnel = x <= 25 && z == 0, room = x >= 26 && Math.abs(z) <= 2;
                if (!cave && !tunnel && !room && (x > 25 || Math.abs(z) > 1)) continue;
                Block floor = x < 0 ? Blocks.STONE : x == 0 && Math.abs(z) <= 1 ? Blocks.DIRT : Blocks.DEEPSLATE;
                level.setBlockAndUpdate(new BlockPos(x, 0, z), floor.defaultBlockState());
                for (int y = 1; y <= 5; y++) {
                    boolean open = cave || room ? y <= 4 : tunnel && y == 1;
                    if (!open) level.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
                }
            }
        }
    }
}
