// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

import net.minecraft.util.*;

public record BlockPos(int getX, int getY, int getZ) {

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }

    public BlockPos below() { return offset(0, -1, 0); }

    public BlockPos above() { return offset(0, 1, 0); }

    /**
     * Prints "(x, y, z)"; Minecraft's BlockPos prints "BlockPos{x=1, y=2, z=3}" instead.
     */
    @Override
    public String toString() { return "(" + getX + ", " + getY + ", " + getZ + ")"; }
}
