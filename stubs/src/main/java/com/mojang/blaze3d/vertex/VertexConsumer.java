// Stand-in for Minecraft 1.21.1's VertexConsumer: takes vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {

    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int red, int green, int blue, int alpha);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setUv1(int u, int v);

    VertexConsumer setUv2(int u, int v);

    VertexConsumer setNormal(float normalX, float normalY, float normalZ);

    default void addVertex(float x, float y, float z, int color, float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        addVertex(x, y, z).setColor(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).setUv(u, v)
                .setUv1(packedOverlay & 0xFFFF, packedOverlay >>> 16).setUv2(packedLight & 0xFFFF, packedLight >>> 16)
                .setNormal(normalX, normalY, normalZ);
    }
}
