// Stand-in for Minecraft 1.21.1's SpawnEggItem: the egg for one entity type, in two colours.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /**
     * Always the default type; the real egg lets the stack's entity data name another.
     */
    public EntityType<?> getType(ItemStack stack) { return defaultType; }

    public int getColor(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }
}
