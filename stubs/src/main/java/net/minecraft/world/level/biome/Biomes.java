// Stand-in for Minecraft 1.21.1's Biomes: one biome of each dimension.
package net.minecraft.world.level.biome;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

/**
 * Three ready Biome objects here; vanilla Biomes holds resource keys instead.
 */
public class Biomes {
    public static final Biome PLAINS = new Biome(List.of(BiomeTags.IS_OVERWORLD));
    public static final Biome NETHER_WASTES = new Biome(List.of(BiomeTags.IS_NETHER));
    public static final Biome THE_END = new Biome(List.of(BiomeTags.IS_END));
    public static final Map<ResourceLocation, Biome> ALL = Map.of(ResourceLocation.withDefaultNamespace("plains"), PLAINS,
            ResourceLocation.withDefaultNamespace("nether_wastes"), NETHER_WASTES, ResourceLocation.withDefaultNamespace("the_end"), THE_END);
}
