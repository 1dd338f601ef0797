// Stand-in for Minecraft 1.21.1's MultiBufferSource; its BufferSource records the vertices drawn, by render
// type.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {

    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            List<Vertex> list = vertices.computeIfAbsent(renderType, t -> new ArrayList<>());
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    list.add(new Vertex(x, y, z));
                    return this;
                }

                @Override
                public VertexConsumer setUv(float u, float v) {
                    list.get(list.size() - 1).u = u;
                    list.get(list.size() - 1).v = v;
                    return this;
                }

                // Colour, overlay, light and normal are dropped, so each recorded vertex keeps
                // only its position and texture UV. A real buffer stores them all.
                @Override
                public VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }

                @Override
                public VertexConsumer setUv1(int u, int v) { return this; }

                @Override
                public VertexConsumer setUv2(int u, int v) { return this; }

                @Override
                public VertexConsumer setNormal(float x, float y, float z) { return this; }
            };
        }
    }

    final class Vertex {
        public final float x, y, z;
        public float u, v;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
