// Stand-in for Minecraft 1.21.1's SpawnPlacements: each type's placement and spawn rule.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // The heightmap is ignored and a second registration overwrites the first, while the real
        // method throws on a duplicate type.
        DATA.put(type, new Data(placement, predicate));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> SpawnPredicate<T> getPredicate(EntityType<T> type) {
        Data data = DATA.get(type);
        return data == null ? null : (SpawnPredicate<T>) data.predicate();
    }

    public static boolean isSpawnPositionOk(EntityType<?> type, ServerLevelAccessor level, BlockPos pos) {
        Data data = DATA.get(type);
        return data == null || data.placement().isSpawnPositionOk(level, pos, type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).test(type, level, spawnType, pos, random);
    }

    private record Data(SpawnPlacementType placement, SpawnPredicate<?> predicate) {}

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
