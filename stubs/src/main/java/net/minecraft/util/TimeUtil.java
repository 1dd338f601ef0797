// Stand-in for Minecraft 1.21.1's TimeUtil.
package net.minecraft.util;

import net.minecraft.util.valueproviders.*;

public class TimeUtil {

    /** Seconds to ticks, 20 a second. */
    public static UniformInt rangeOfSeconds(int min, int max) { return UniformInt.of(min * 20, max * 20); }
}
