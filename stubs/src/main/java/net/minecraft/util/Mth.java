// Stand-in for Minecraft 1.21.1's Mth.
package net.minecraft.util;

public class Mth {

    public static int floor(double value) { return (int) Math.floor(value); }

    public static float frac(float value) { return value - (float) Math.floor(value); }

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
