// Stand-in for Minecraft 1.21.1's DefaultAttributes: each living type's default attributes; loaders add
// the mods' ones with put.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;

public class DefaultAttributes {
    /**
     * Only these three types have defaults here; the real map covers every vanilla living type.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(),
            EntityType.ZOMBIE, Monster.createMonsterAttributes().build(),
            EntityType.CREEPER, Monster.createMonsterAttributes().build()));

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No default attributes for " + type);
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
