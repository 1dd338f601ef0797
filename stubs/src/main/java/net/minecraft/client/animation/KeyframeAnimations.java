// Stand-in for Minecraft 1.21.1's KeyframeAnimations: keyframe values, and playing an animation on a model.
package net.minecraft.client.animation;

import java.util.*;

import net.minecraft.client.model.*;

import org.joml.Vector3f;

public class KeyframeAnimations {

    /** A position in 1/16 blocks; model space points y down. */
    public static Vector3f posVec(float x, float y, float z) { return new Vector3f(x, -y, z); }

    public static Vector3f degreeVec(float xDegrees, float yDegrees, float zDegrees) {
        return new Vector3f((float) Math.toRadians(xDegrees), (float) Math.toRadians(yDegrees), (float) Math.toRadians(zDegrees));
    }

    /**
     * Adds to each named part the value of each channel at the elapsed time: a looping animation wraps at its
     * length; before the first keyframe and after the last the nearest one holds.
     */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition animation, long elapsedMillis) {
        float seconds = elapsedMillis / 1000F;
        if (animation.looping() && animation.lengthInSeconds() > 0) seconds %= animation.lengthInSeconds();
        for (Map.Entry<String, List<AnimationChannel>> bone : animation.boneAnimations().entrySet()) {
            var part = model.getAnyDescendantWithName(bone.getKey());
            if (part.isEmpty()) continue;
            for (AnimationChannel channel : bone.getValue()) {
                Keyframe[] frames = channel.keyframes();
                int next = 0;
                while (next < frames.length - 1 && frames[next].timestamp() < seconds) next++;
                Keyframe to = frames[next], from = frames[Math.max(next - 1, 0)];
                float span = to.timestamp() - from.timestamp();
                float alpha = span <= 0 ? 1 : Math.max(0, Math.min(1, (seconds - from.timestamp()) / span));
                channel.target().apply(part.get(), to.interpolation().apply(from.target(), to.target(), alpha));
            }
        }
    }
}
