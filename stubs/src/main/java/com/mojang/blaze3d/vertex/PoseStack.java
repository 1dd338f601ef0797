// Stand-in for Minecraft 1.21.1's PoseStack: a stack of transforms.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()), new Matrix3f(last().normal()))); }

    public void popPose() { poses.pop(); }

    public Pose last() { return poses.peek(); }

    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }

    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
        // Only the signs of the scale reach the normal matrix here, even for non-uniform scales,
        // where Minecraft scales normals by 1/x, 1/y, 1/z.
        last().normal().scale(Math.signum(x), Math.signum(y), Math.signum(z));
    }

    public void mulPose(Quaternionf rotation) {
        last().pose().rotate(rotation);
        last().normal().rotate(rotation);
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {}
}
