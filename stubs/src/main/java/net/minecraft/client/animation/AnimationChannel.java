// Stand-in for Minecraft 1.21.1's AnimationChannel: keyframes for the position or rotation of one part.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.*;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        /** The value at alpha (0 to 1) from one keyframe's target to the next one's. */
        Vector3f apply(Vector3f from, Vector3f to, float alpha);
    }

    public static class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (from, to, alpha) -> new Vector3f(from).lerp(to, alpha);
    }
}
