// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    /** Stand-in for the spectator game mode. */
    public boolean spectator;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public static AttributeSupplier.Builder createAttributes() {
        // Leaves out attack speed, luck and the other attributes the real method adds.
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    @Override
    public boolean isSpectator() { return spectator; }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
