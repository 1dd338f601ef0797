// Stand-in for Minecraft 1.21.1's EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height) {

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height);
    }

    /** A box standing on pos, centred on it horizontally. */
    public AABB makeBoundingBox(Vec3 pos) {
        return new AABB(pos.x - width / 2, pos.y, pos.z - width / 2, pos.x + width / 2, pos.y + height, pos.z + width / 2);
    }
}
