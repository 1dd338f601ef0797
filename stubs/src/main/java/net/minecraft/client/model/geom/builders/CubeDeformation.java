// Stand-in for Minecraft 1.21.1's CubeDeformation: how much a box grows on each side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
