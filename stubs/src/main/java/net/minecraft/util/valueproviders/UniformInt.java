// Stand-in for Minecraft 1.21.1's UniformInt: a whole number from min to max, both included.
package net.minecraft.util.valueproviders;

import net.minecraft.util.*;

public record UniformInt(int getMinValue, int getMaxValue) {

    public static UniformInt of(int min, int max) { return new UniformInt(min, max); }

    public int sample(RandomSource random) { return getMinValue + random.nextInt(getMaxValue - getMinValue + 1); }
}
