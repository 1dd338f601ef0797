// Stand-in for Minecraft 1.21.1's RandomSource. Unseeded ones take their seeds in turn from one fixed
// sequence, so that a run of the stand-in plays out the same each time.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
    private static final Random SEEDS = new Random(0);
    private final Random random;

    private RandomSource(Random random) { this.random = random; }

    public static RandomSource create() { return new RandomSource(new Random(SEEDS.nextLong())); }

    public static RandomSource create(long seed) { return new RandomSource(new Random(seed)); }

    public int nextInt(int bound) { return random.nextInt(bound); }
}
