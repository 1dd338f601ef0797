// Stand-in for Minecraft 1.21.1's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

/**
 * Sources from this stub record only the attacker; Minecraft's also carry a damage type.
 */
public class DamageSources {

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob); }

    public DamageSource playerAttack(Player player) { return new DamageSource(player); }
}
