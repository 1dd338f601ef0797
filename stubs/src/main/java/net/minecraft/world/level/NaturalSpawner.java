// Stand-in for Minecraft 1.21.1's NaturalSpawner: spawns one group of a category near a position.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;

public class NaturalSpawner {

    /**
     * Picks a spawner of the level's biome by weight and tries to place a group of its size, at positions
     * up to 6 blocks from center on its height, where the type's placement and spawn rule allow it.
     */
    public static List<Entity> spawnCategoryForPosition(MobCategory category, ServerLevel level, BlockPos center) {
        List<Entity> spawned = new ArrayList<>();
        List<Biome.SpawnerData> spawners = level.biome.getMobs(category);
        RandomSource random = level.random;
        int pick = random.nextInt(Math.max(1, spawners.stream().mapToInt(Biome.SpawnerData::weight).sum()));
        for (Biome.SpawnerData data : spawners) {
            if ((pick -= data.weight()) >= 0) continue;
            int count = data.minCount() + random.nextInt(data.maxCount() - data.minCount() + 1);
            for (int tries = 0; spawned.size() < count && tries < count * 8; tries++) {
                BlockPos pos = center.offset(random.nextInt(13) - 6, 0, random.nextInt(13) - 6);
                if (!SpawnPlacements.isSpawnPositionOk(data.type(), level, pos)
                        || !SpawnPlacements.checkSpawnRules(data.type(), level, MobSpawnType.NATURAL, pos, random)) continue;
                Entity entity = data.type().create(level);
                entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                if (!level.noCollision(entity, entity.getBoundingBox())) continue;
                if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
                level.addFreshEntity(entity);
                spawned.add(entity);
            }
            break;
        }
        return spawned;
    }
}
