// Stand-in for Minecraft 1.21.1's SoundSource: the sound categories, each with its own volume option.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
