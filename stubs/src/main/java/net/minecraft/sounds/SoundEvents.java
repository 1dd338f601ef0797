// Stand-in for Minecraft 1.21.1's SoundEvents (the two the mod plays).
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent IRON_GOLEM_ATTACK = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.iron_golem.attack"));
    public static final SoundEvent IRON_GOLEM_DAMAGE = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.iron_golem.damage"));
}
