// Stand-in for Minecraft 1.21.1's BakedModel.
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

import org.jetbrains.annotations.*;

public interface BakedModel {

    /** The quads on one face, or with a null side those tied to no face. */
    List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource random);

    TextureAtlasSprite getParticleIcon();
}
