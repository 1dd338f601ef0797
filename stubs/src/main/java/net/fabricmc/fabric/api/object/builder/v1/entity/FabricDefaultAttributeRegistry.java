// Stand-in for Fabric API's FabricDefaultAttributeRegistry: a mod gives its entity type's default attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class FabricDefaultAttributeRegistry {

    public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) {
        DefaultAttributes.put(type, builder.build());
    }
}
