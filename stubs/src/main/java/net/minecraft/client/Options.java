// Stand-in for Minecraft 1.21.1's Options: the volume of each sound category, 1.0 at first.
package net.minecraft.client;

import java.util.*;

import net.minecraft.sounds.*;

public class Options {
    private final Map<SoundSource, OptionInstance<Double>> soundSources = new EnumMap<>(SoundSource.class);

    public OptionInstance<Double> getSoundSourceOptionInstance(SoundSource source) {
        return soundSources.computeIfAbsent(source, s -> new OptionInstance<>(1.0));
    }
}
