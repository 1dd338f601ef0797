// Stand-in for Minecraft 1.21.1's Direction.
package net.minecraft.core;

/**
 * This stub keeps only x and z steps; Minecraft's also gives DOWN and UP a y step.
 */
public enum Direction {
    DOWN(0, 0), UP(0, 0), NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    private final int x, z;

    Direction(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getStepX() { return x; }

    public int getStepZ() { return z; }
}
