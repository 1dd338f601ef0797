// Stand-in for Minecraft 1.21.1's ModelPart: boxes and child parts, posed and drawn as one quad a box face,
// with box UVs.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.stream.*;

import com.mojang.blaze3d.vertex.*;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean hasChild(String name) { return children.containsKey(name); }

    public Stream<ModelPart> getAllParts() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
        resetPose();
    }

    public void resetPose() {
        x = initialPose.x();
        y = initialPose.y();
        z = initialPose.z();
        xRot = initialPose.xRot();
        yRot = initialPose.yRot();
        zRot = initialPose.zRot();
    }

    public void offsetPos(Vector3f offset) {
        x += offset.x();
        y += offset.y();
        z += offset.z();
    }

    public void offsetRotation(Vector3f rotation) {
        xRot += rotation.x();
        yRot += rotation.y();
        zRot += rotation.z();
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        poseStack.translate(x / 16, y / 16, z / 16);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        for (Cube cube : cubes) cube.render(poseStack.last(), buffer, packedLight, packedOverlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    /**
     * A box from (x, y, z), of size (w, h, d), grown by grow on every side. Its faces take the box layout at
     * (u, v) of a texWidth x texHeight texture: the top and bottom in a row of depth, then the four sides in
     * a row of height below.
     */
    public record Cube(float u, float v, float x, float y, float z, float w, float h, float d, float grow, float texWidth, float texHeight) {

        void render(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            float x0 = x - grow, y0 = y - grow, z0 = z - grow, x1 = x + w + grow, y1 = y + h + grow, z1 = z + d + grow;
            face(pose, buffer, light, overlay, color, 0, 1, 0, u + d + w, v, w, d, x0, y1, z0, x1, y1, z0, x1, y1, z1, x0, y1, z1);
            face(pose, buffer, light, overlay, color, 0, -1, 0, u + d, v, w, d, x0, y0, z1, x1, y0, z1, x1, y0, z0, x0, y0, z0);
            face(pose, buffer, light, overlay, color, -1, 0, 0, u, v + d, d, h, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0);
            face(pose, buffer, light, overlay, color, 0, 0, -1, u + d, v + d, w, h, x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0);
            face(pose, buffer, light, overlay, color, 1, 0, 0, u + d + w, v + d, d, h, x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1);
            face(pose, buffer, light, overlay, color, 0, 0, 1, u + 2 * d + w, v + d, w, h, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1);
        }

        /** One quad; its corners in order take the UV rectangle's corners (u0,v1) (u1,v1) (u1,v0) (u0,v0). */
        private void face(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color, float nx, float ny, float nz,
                          float u0, float v0, float uw, float vh, float... corners) {
            Vector3f normal = pose.normal().transform(new Vector3f(nx, ny, nz));
            float[] us = {u0, u0 + uw, u0 + uw, u0}, vs = {v0 + vh, v0 + vh, v0, v0};
            for (int i = 0; i < 4; i++) {
                Vector3f p = pose.pose().transformPosition(new Vector3f(corners[3 * i] / 16, corners[3 * i + 1] / 16, corners[3 * i + 2] / 16));
                buffer.addVertex(p.x(), p.y(), p.z(), color, us[i] / texWidth, vs[i] / texHeight, overlay, light, normal.x(), normal.y(), normal.z());
            }
        }
    }
}
