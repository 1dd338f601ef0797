/*
 * Mod setup that registers the entity type and spawn egg through bind, runs the shared init and
 * gives the golem its default attributes. It then sets a spawn placement rule and adds natural
 * spawns to overworld and nether biomes.
 */
package fabric.io.github.jason13official.evil_stone_golem;

import fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import fabric.io.github.jason13official.evil_stone_golem.impl.common.registry.ModEntities;

import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_1944;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

public class EvilStoneGolemFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        bind(class_7923.field_41177, ModEntities::register);
        bind(class_7923.field_41178, ModEntities::registerSpawnEggItems);

        EvilStoneGolemMod.init();

        FabricDefaultAttributeRegistry.register(ModEntities.EVIL_STONE_GOLEM, EvilStoneGolem.createAttributes());

        // Spawns only without sky light, on a block or item matching the valid spawn tags
        class_1317.method_20637(ModEntities.EVIL_STONE_GOLEM, class_9169.field_48745, class_2902.class_2903.field_13203, (type, level, spawnType, pos, random) -> {
            // The general monster spawn check runs first, and failing it rejects the position
            // outright.
            if (!class_1588.method_20680(type, level, spawnType, pos, random)) {
                return false;
            }
            if (level.method_8314(class_1944.field_9284, pos) > 0) {
                return false;
            }
            class_2680 blockState = level.method_8320(pos.method_10074());
            // Collections.disjoint is true only when the two share no element, so negating it
            // accepts the block when any of its tags appears in VALID_SPAWNS.
            boolean validBlockTag = !Collections.disjoint(EvilStoneGolem.VALID_SPAWNS.get(), blockState.method_40144().toList());
            class_1792 asItem = blockState.method_26204().method_8389();
            // The same test is run on the block's item form, so a match on either the block tags
            // or the item tags is enough.
            boolean validItemTag = !Collections.disjoint(EvilStoneGolem.VALID_SPAWNS_AS_ITEMS.get(), asItem.method_40131().method_40228().toList());
            return validBlockTag || validItemTag;
        });

        // Spawns get weight 50 and groups of 2 to 6, in any biome that belongs to the overworld or
        // the nether.
        BiomeModifications.addSpawn(context -> BiomeSelectors.foundInOverworld().test(context) || BiomeSelectors.foundInTheNether().test(context), class_1311.field_6302, ModEntities.EVIL_STONE_GOLEM, 50, 2, 6);

    }

    /**
     * Turns a registry into a BiConsumer that registers each value under its id, so the same
     * register methods can feed any registry whose element type matches.
     */
    public <T> void bind(class_2378<T> registry, Consumer<BiConsumer<T, class_2960>> source) {
        source.accept((t, rl) -> class_2378.method_10230(registry, rl, t));
    }
}
