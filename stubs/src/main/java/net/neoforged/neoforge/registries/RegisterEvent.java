// Stand-in for NeoForge 21.1's RegisterEvent: fired once for each registry, for mods to add their entries.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) { this.registry = registry; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.key(); }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registryKey.equals(registry.key())) Registry.register((Registry<T>) registry, name, valueSupplier.get());
    }
}
