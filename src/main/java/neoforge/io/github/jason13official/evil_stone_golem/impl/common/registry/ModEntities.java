/*
 * Builds the golem entity type and its spawn egg, passing each to a registration callback from the
 * caller under a fixed id. Call register before registerSpawnEggItems, because the egg is made
 * from EVIL_STONE_GOLEM, which stays null until register assigns it. Both fields are public and
 * static and hold whatever the latest call built.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.common.registry;

import java.util.function.BiConsumer;

import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import neoforge.io.github.jason13official.evil_stone_golem.platform.Services;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;

public class ModEntities {

    public static EntityType<EvilStoneGolem> EVIL_STONE_GOLEM;
    public static Item EVIL_STONE_GOLEM_EGG;

    public static void register(BiConsumer<EntityType<?>, ResourceLocation> r) {
        // The hitbox is 1.4 blocks wide and 2.7 tall, and build receives the same id string that
        // the callback gets below.
        EVIL_STONE_GOLEM = EntityType.Builder.of(EvilStoneGolem::new, MobCategory.MONSTER)
                .sized(1.4f, 2.7f)
                .clientTrackingRange(10)
                .build(ResourceLocation.fromNamespaceAndPath("evil_stone_golem", "evil_stone_golem").toString());

        r.accept(EVIL_STONE_GOLEM, ResourceLocation.fromNamespaceAndPath("evil_stone_golem", "evil_stone_golem"));
    }

    public static void registerSpawnEggItems(BiConsumer<Item, ResourceLocation> r) {
        // The egg's primary colour is 0xAAAAAA and its secondary colour is 0xEEEEEE; the platform
        // helper builds the egg item itself.
        EVIL_STONE_GOLEM_EGG = Services.PLATFORM.createEgg(EVIL_STONE_GOLEM, 0xAAAAAA, 0xEEEEEE);
        r.accept(EVIL_STONE_GOLEM_EGG, ResourceLocation.fromNamespaceAndPath("evil_stone_golem", "evil_stone_golem_egg"));
    }
}
