// Stand-in for Minecraft 1.21.1's Node: one block position of a path.
package net.minecraft.world.level.pathfinder;

import java.util.*;

import net.minecraft.core.*;

/**
 * Keeps only coordinates; vanilla's Node also carries search costs and type.
 */
public class Node {
    public final int x, y, z;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos asBlockPos() { return new BlockPos(x, y, z); }

    public int distanceManhattan(BlockPos pos) {
        return Math.abs(x - pos.getX()) + Math.abs(y - pos.getY()) + Math.abs(z - pos.getZ());
    }

    @Override
    public boolean equals(Object o) { return o instanceof Node n && n.x == x && n.y == y && n.z == z; }

    @Override
    public int hashCode() { return Objects.hash(x, y, z); }
}
