// Stand-in for Minecraft 1.21.1's Registry: ids to values and back, with each value's holder and tags.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key " + id + " to " + registry.key.location());
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public ResourceKey<Registry<T>> key() { return key; }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    /**
     * Gives null for an unknown id, while Minecraft's defaulted registries (blocks, items, entity
     * types) give their default entry.
     */
    public T get(ResourceLocation id) { return byId.get(id); }

    public Iterable<T> values() { return ids.keySet(); }
}
