// Stand-in for NeoForge 21.1's RegisterSpawnPlacementsEvent: sets, or joins with OR or AND, a type's spawn
// placement rule.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.*;
import net.neoforged.bus.api.*;

public class RegisterSpawnPlacementsEvent extends Event {

    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(type);
        SpawnPlacements.SpawnPredicate<T> rule = old == null || operation == Operation.REPLACE ? predicate
                : operation == Operation.OR ? (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) || predicate.test(t, level, reason, pos, random)
                : (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) && predicate.test(t, level, reason, pos, random);
        SpawnPlacements.register(type, placement, heightmap, rule);
    }

    public enum Operation {
        OR, AND, REPLACE
    }
}
