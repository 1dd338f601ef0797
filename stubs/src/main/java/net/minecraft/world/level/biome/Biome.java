// Stand-in for Minecraft 1.21.1's Biome: its tags and the mobs that spawn in it, by category.
package net.minecraft.world.level.biome;

import java.util.*;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class Biome {
    private final List<TagKey<Biome>> tags;
    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public Biome(List<TagKey<Biome>> tags) { this.tags = tags; }

    public List<TagKey<Biome>> tags() { return tags; }

    public boolean is(TagKey<Biome> tag) { return tags.contains(tag); }

    public List<SpawnerData> getMobs(MobCategory category) {
        return spawners.computeIfAbsent(category, c -> new ArrayList<>());
    }

    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}
}
