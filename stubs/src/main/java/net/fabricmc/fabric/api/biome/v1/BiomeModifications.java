// Stand-in for Fabric API's BiomeModifications: adds a spawn to every biome the selector picks.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;

public final class BiomeModifications {

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) {
        for (Biome biome : Biomes.ALL.values()) {
            if (selector.test(() -> biome)) biome.getMobs(category).add(new Biome.SpawnerData(type, weight, minGroupSize, maxGroupSize));
        }
    }
}
