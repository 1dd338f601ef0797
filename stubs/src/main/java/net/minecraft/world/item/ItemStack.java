// Stand-in for Minecraft 1.21.1's ItemStack: an item, with enchantments by id.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.tags.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final Map<String, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    /**
     * A stack has no count here, so only air is empty, unlike a real stack at count zero.
     */
    public boolean isEmpty() { return item == Items.AIR; }

    public boolean is(TagKey<Item> tag) { return item.builtInRegistryHolder().is(tag); }

    public void enchant(String enchantment, int level) { enchantments.put(enchantment, level); }

    public int getEnchantmentLevel(String enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
