// Stand-in for Minecraft 1.21.1's Monster, with the monster spawn rules: not on peaceful, in the dark, on a
// block that collides.
package net.minecraft.world.entity.monster;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Monster extends PathfinderMob implements Enemy {

    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return createMobAttributes().add(Attributes.ATTACK_DAMAGE);
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Only block light is tested and the spawn type is ignored; the real rule also tests sky
        // light and lets spawner spawns skip light.
        return level.getDifficulty() != Difficulty.PEACEFUL && level.getBrightness(LightLayer.BLOCK, pos) == 0
                && level.getBlockState(pos.below()).getBlock().hasCollision();
    }

    @Override
    public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
