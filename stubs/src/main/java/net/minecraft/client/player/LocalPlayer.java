// Stand-in for Minecraft 1.21.1's LocalPlayer: the player on this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {

    public LocalPlayer(Level level) { super(level); }
}
