// Stand-in for Minecraft 1.21.1's BiomeTags.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;

public final class BiomeTags {
    public static final TagKey<Biome> IS_OVERWORLD = create("is_overworld");
    public static final TagKey<Biome> IS_NETHER = create("is_nether");
    public static final TagKey<Biome> IS_END = create("is_end");

    private static TagKey<Biome> create(String name) {
        return TagKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("worldgen/biome")), ResourceLocation.withDefaultNamespace(name));
    }
}
