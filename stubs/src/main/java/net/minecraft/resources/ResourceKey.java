// Stand-in for Minecraft 1.21.1's ResourceKey: names a registry (or an entry of one).
package net.minecraft.resources;

import net.minecraft.core.*;

public record ResourceKey<T>(ResourceLocation location) {

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }
}
