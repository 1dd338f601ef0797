/*
 * Creates the golem entity type and its spawn egg, and hands each one with its id to a consumer
 * supplied by the caller, so the platform decides how registration happens. The results are kept
 * in static fields. register must run before registerSpawnEggItems, because the egg is built from
 * EVIL_STONE_GOLEM, which stays null until register assigns it.
 */
package common.io.github.jason13official.evil_stone_golem.impl.common.registry;

import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import neoforge.io.github.jason13official.evil_stone_golem.platform.Services;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;

public class ModEntities {

    // ---------- ENTITIES ---------- //

    public static EntityType<EvilStoneGolem> EVIL_STONE_GOLEM;

    // ---------- ITEMS ---------- //

    public static Item EVIL_STONE_GOLEM_EGG;

    // ---------- METHODS ---------- //

    public static void register(BiConsumer<EntityType<?>, ResourceLocation> consumer) {
        // A monster-category type with a hitbox 1.4 wide and 2.7 tall and a client tracking range
        // of 10, built under the same id string it is registered with.
        EVIL_STONE_GOLEM = EntityType.Builder.of(EvilStoneGolem::new, MobCategory.MONSTER).sized(1.4f, 2.7f).clientTrackingRange(10)
                .build(ResourceLocation.fromNamespaceAndPath("evil_stone_golem", "evil_stone_golem").toString());
        consumer.accept(EVIL_STONE_GOLEM, ResourceLocation.fromNamespaceAndPath("evil_stone_golem", "evil_stone_golem"));
    }

    public static void registerSpawnEggItems(BiConsumer<Item, ResourceLocation> consumer) {
        // The colors go to createEgg as background 0xAAAAAA and highlight 0xEEEEEE.
        EVIL_STONE_GOLEM_EGG = Services.PLATFORM.createEgg(EVIL_STONE_GOLEM, 0xAAAAAA, 0xEEEEEE);
        consumer.accept(EVIL_STONE_GOLEM_EGG, ResourceLocation.fromNamespaceAndPath("evil_stone_golem", "evil_stone_golem_egg"));
    }

}
