// Stand-in for Minecraft 1.21.1's HierarchicalModel: a model under one root part, which plays keyframe
// animations on its parts.
package net.minecraft.client.model;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.animation.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {

    public abstract ModelPart root();

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        root().render(poseStack, buffer, packedLight, packedOverlay, color);
    }

    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        return root().getAllParts().filter(part -> part.hasChild(name)).findFirst().map(part -> part.getChild(name));
    }

    /** Plays the animation at the time the state has run for, if it runs. */
    protected void animate(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (state.isStarted()) KeyframeAnimations.animate(this, definition, state.getAccumulatedTime(ageInTicks, speed));
    }
}
