// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

import net.minecraft.core.*;

public class Item {
    private final Holder.Reference<Item> holder = new Holder.Reference<>(this);

    /**
     * The properties are ignored here.
     */
    public Item(Properties properties) {}

    @Deprecated
    public Holder.Reference<Item> builtInRegistryHolder() { return holder; }

    public static class Properties {
    }
}
