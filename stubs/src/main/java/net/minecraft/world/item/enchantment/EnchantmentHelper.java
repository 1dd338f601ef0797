// Stand-in for Minecraft 1.21.1's EnchantmentHelper. The one post-attack effect it knows is fire aspect's.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class EnchantmentHelper {

    /** A weapon with fire aspect sets the target on fire for 4 seconds a level. */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
        ItemStack weapon = source.getWeaponItem();
        int fireAspect = weapon == null ? 0 : weapon.getEnchantmentLevel("minecraft:fire_aspect");
        if (fireAspect > 0) target.igniteForSeconds(4 * fireAspect);
    }
}
