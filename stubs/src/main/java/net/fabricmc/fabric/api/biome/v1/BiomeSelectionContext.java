// Stand-in for Fabric API's BiomeSelectionContext: the biome a selector is asked about.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.world.level.biome.*;

public interface BiomeSelectionContext {
    Biome getBiome();
}
