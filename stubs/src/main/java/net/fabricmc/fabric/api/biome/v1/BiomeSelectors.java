// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.*;

import net.minecraft.tags.*;

public final class BiomeSelectors {

    /**
     * Both selectors test a biome tag; Fabric checks the biome's dimension instead.
     */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.getBiome().is(BiomeTags.IS_OVERWORLD);
    }

    public static Predicate<BiomeSelectionContext> foundInTheNether() {
        return context -> context.getBiome().is(BiomeTags.IS_NETHER);
    }
}
