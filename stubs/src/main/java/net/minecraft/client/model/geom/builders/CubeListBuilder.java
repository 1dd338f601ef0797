// Stand-in for Minecraft 1.21.1's CubeListBuilder: the boxes of one part, each at the texture offset set
// before it.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class CubeListBuilder {
    private final List<float[]> boxes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        boxes.add(new float[]{u, v, x, y, z, w, h, d, deformation.grow()});
        return this;
    }

    List<ModelPart.Cube> bake(int texWidth, int texHeight) {
        return boxes.stream().map(b -> new ModelPart.Cube(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], texWidth, texHeight)).toList();
    }
}
