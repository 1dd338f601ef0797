// Stand-in for Minecraft 1.21.1's Vec3.
package net.minecraft.world.phys;

/**
 * toString rounds to two decimals, unlike vanilla's full-precision output.
 */
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public double horizontalDistanceSqr() { return x * x + z * z; }

    public double distanceTo(Vec3 other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
