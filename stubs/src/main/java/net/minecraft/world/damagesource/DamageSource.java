// Stand-in for Minecraft 1.21.1's DamageSource: who dealt the damage, and with which item.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import org.jetbrains.annotations.*;

public class DamageSource {
    @Nullable private final Entity entity;

    public DamageSource(@Nullable Entity entity) { this.entity = entity; }

    @Nullable
    public Entity getEntity() { return entity; }

    @Nullable
    public ItemStack getWeaponItem() { return entity == null ? null : entity.getWeaponItem(); }
}
