/*
 * Builds the golem entity type and its spawn egg, keeps each in a public static field, and hands
 * each one with its id to a consumer supplied by the caller, which does the actual registering.
 * register must run before registerSpawnEggItems, because the egg is created from
 * EVIL_STONE_GOLEM, which stays null until then.
 */
package fabric.io.github.jason13official.evil_stone_golem.impl.common.registry;

import fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;
import fabric.io.github.jason13official.evil_stone_golem.platform.Services;

import java.util.function.BiConsumer;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class ModEntities {

    public static class_1299<EvilStoneGolem> EVIL_STONE_GOLEM;
    public static class_1792 EVIL_STONE_GOLEM_EGG;

    public static void register(BiConsumer<class_1299<?>, class_2960> consumer) {
        EVIL_STONE_GOLEM = class_1299.class_1300
                .method_5903(EvilStoneGolem::new, class_1311.field_6302)
                .method_17687(1.4f, 2.7f)
                .method_27299(10)
                .method_5905(class_2960.method_60655("evil_stone_golem", "evil_stone_golem").toString());

        // The namespace and path given to the builder as a string are also used here as the
        // registry id.
        consumer.accept(EVIL_STONE_GOLEM, class_2960.method_60655("evil_stone_golem", "evil_stone_golem"));
    }

    public static void registerSpawnEggItems(BiConsumer<class_1792, class_2960> consumer) {
        EVIL_STONE_GOLEM_EGG = Services.PLATFORM.createEgg(EVIL_STONE_GOLEM, 0xAAAAAA, 0xEEEEEE);

        consumer.accept(EVIL_STONE_GOLEM_EGG, class_2960.method_60655("evil_stone_golem", "evil_stone_golem_egg"));
    }
}
