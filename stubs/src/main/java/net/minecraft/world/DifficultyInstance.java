// Stand-in for Minecraft 1.21.1's DifficultyInstance.
package net.minecraft.world;

public record DifficultyInstance(Difficulty getDifficulty) {
}
