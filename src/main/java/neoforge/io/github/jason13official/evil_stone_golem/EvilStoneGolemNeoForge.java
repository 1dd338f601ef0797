/*
 * Wires the mod into the NeoForge mod event bus at construction time. It sets up entity and item
 * registration through bind, a common-setup hook, a spawn rule, the golem's attribute map, and
 * client wiring on the client only. A spawn position passes only if monster rules allow it, it
 * gets no sky light, and the block below carries a tag listed in EvilStoneGolem.VALID_SPAWNS.
 */
package neoforge.io.github.jason13official.evil_stone_golem;

import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod(Constants.MOD_ID)
public class EvilStoneGolemNeoForge {

    /**
     * Assigned first in the constructor because bind reads it when adding listeners.
     */
    public static IEventBus EVENT_BUS;

    public EvilStoneGolemNeoForge(IEventBus modEventBus) {

        EVENT_BUS = modEventBus;

        bind(Registries.ENTITY_TYPE, ModEntities::register);
        // registerSpawnEggItems reads ModEntities.EVIL_STONE_GOLEM, which only the entity-type
        // registration above sets.
        bind(Registries.ITEM, ModEntities::registerSpawnEggItems);

        EVENT_BUS.addListener((FMLCommonSetupEvent event) -> {
            EvilStoneGolemMod.init();
        });

        EVENT_BUS.addListener((RegisterSpawnPlacementsEvent event) -> {
            event.register(
                    ModEntities.EVIL_STONE_GOLEM,
                    SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (entityType, level, mobSpawnType, blockPos, randomSource) -> {
                        if (!Monster.checkMonsterSpawnRules(entityType, level, mobSpawnType, blockPos, randomSource)) {
                            return false;
                        }
                        // Any sky light above 0 rejects the spot, so the golem spawns only where
                        // the sky cannot reach.
                        if (level.getBrightness(LightLayer.SKY, blockPos) > 0) {
                            return false;
                        }
                        // disjoint is false when the block below shares at least one tag with
                        // VALID_SPAWNS, so a single match is enough; the supplier is read again on
                        // every check.
                        return !Collections.disjoint(
                                EvilStoneGolem.VALID_SPAWNS.get(),
                                level.getBlockState(blockPos.below()).getTags().toList()
                        );
                    },
                    RegisterSpawnPlacementsEvent.Operation.REPLACE
            );
        });

        EVENT_BUS.addListener((EntityAttributeCreationEvent event) -> {
            event.put(ModEntities.EVIL_STONE_GOLEM, EvilStoneGolem.createAttributes().build());
        });

        // The client setup is constructed only on the client distribution, which keeps client-only
        // classes off dedicated servers.
        if(FMLLoader.getDist() == Dist.CLIENT) {
            new EvilStoneGolemClientNeoForge(EVENT_BUS);
        }
    }

    /**
     * RegisterEvent fires once per registry, so the key check limits each source to its own
     * registry. The source then receives a callback that registers each object under its id with a
     * supplier returning that same instance. For example, on the item event, registerSpawnEggItems
     * registers the egg as evil_stone_golem:evil_stone_golem_egg.
     */
    public <T> void bind(ResourceKey<Registry<T>> registryKey, Consumer<BiConsumer<T, ResourceLocation>> source) {
        EVENT_BUS.addListener((RegisterEvent event) -> {
            if (registryKey.equals(event.getRegistryKey())) {
                source.accept((T t, ResourceLocation resourceLocation) -> {
                    event.register(registryKey, resourceLocation, () -> t);
                });
            }
        });
    }
}
