// Stand-in for Minecraft 1.21.1's EntityDataSerializer: the kind of a synced value.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
