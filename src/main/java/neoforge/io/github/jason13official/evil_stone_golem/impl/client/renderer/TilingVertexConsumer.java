package neoforge.io.github.jason13official.evil_stone_golem.impl.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Mth;

/**
 * Wraps a VertexConsumer so that model UVs are mapped into a single atlas sprite and the sprite repeats once per
 * whole UV unit. Vertices are buffered per quad; once four have arrived, the quad's corners are identified in UV
 * space and the geometry is re-emitted as a grid of sub-quads, one per tile spanned, bilinearly interpolated from
 * those corners. If the corners can't be matched, the quad is passed through with each UV wrapped into the sprite.
 */
public class TilingVertexConsumer
        implements VertexConsumer {

    /**
     * Assumes vertices reach addVertex in groups of four. buffered is reset only when a quad is
     * flushed.
     */
    private static final int QUAD_SIZE = 4;
    private final VertexConsumer delegate;
    private final TextureAtlasSprite sprite;

    // Pending quad data, flushed once four vertices are buffered
    private final float[] bx = new float[QUAD_SIZE];
    private final float[] by = new float[QUAD_SIZE];
    private final float[] bz = new float[QUAD_SIZE];
    private final int[] bcolor = new int[QUAD_SIZE];
    private final float[] bu = new float[QUAD_SIZE];
    private final float[] bv = new float[QUAD_SIZE];
    private final int[] boverlay = new int[QUAD_SIZE];
    private final int[] blight = new int[QUAD_SIZE];
    private final float[] bnx = new float[QUAD_SIZE];
    private final float[] bny = new float[QUAD_SIZE];
    private final float[] bnz = new float[QUAD_SIZE];
    private int buffered = 0;

    public TilingVertexConsumer(VertexConsumer delegate, TextureAtlasSprite sprite) {
        this.delegate = delegate;
        this.sprite = sprite;
    }

    /**
     * True when u lies past u_min on a whole number, where its fractional part would wrap to 0 instead of
     * reaching the tile's far edge.
     */
    private static boolean isTileBoundary(float u, float u_min) {
        // The check u > u_min keeps a quad that starts on a whole number, such as 2.0, starting at
        // 0. Only a far edge, such as 2.0 after u_min 1.0, becomes 1.0.
        return u > u_min && Mth.frac(u) == 0.0F;
    }

    private static boolean near(float a, float b) {
        // The tolerance of 0.0001 absorbs float noise when matching vertex UVs to the bounds.
        return Math.abs(a - b) < 0.0001F;
    }

    // ── Delegation of attributes that pass through unchanged ─────────────────

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        // These per-attribute calls bypass the quad buffer. Only addVertex is tiled.
        return delegate.addVertex(x, y, z);
    }

    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        return delegate.setColor(red, green, blue, alpha);
    }

    /**
     * Maps the UV into the sprite using only its fractional part.
     */
    @Override
    public VertexConsumer setUv(float u, float v) {
        // There is no subdivision here, so a UV of exactly 1.0 wraps to the sprite's start.
        return delegate.setUv(sprite.getU(Mth.frac(u)),
                sprite.getV(Mth.frac(v)));
    }

    @Override
    public VertexConsumer setUv1(int u, int v) {
        return delegate.setUv1(u, v);
    }

    @Override
    public VertexConsumer setUv2(int u, int v) {
        return delegate.setUv2(u, v);
    }

    @Override
    public VertexConsumer setNormal(float normalX, float normalY, float normalZ) {
        return delegate.setNormal(normalX, normalY, normalZ);
    }

    // ── Quad buffer ───────────────────────────────────────────────────────────

    /**
     * Accept one vertex. Geometry and UVs are buffered until the 4th vertex arrives (quad complete), then flushQuad is called.
     */
    @Override
    public void addVertex(float x, float y, float z, int color, float u, float v,
                             int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        int i = buffered;
        bx[i] = x;
        by[i] = y;
        bz[i] = z;
        bcolor[i] = color;
        bu[i] = u;
        bv[i] = v;
        boverlay[i] = packedOverlay;
        blight[i] = packedLight;
        bnx[i] = normalX;
        bny[i] = normalY;
        bnz[i] = normalZ;
        // The flush happens exactly on the fourth vertex. Emitting before then would leave partial
        // quads in the delegate.
        if (++buffered == QUAD_SIZE) flushQuad();
    }

    /**
     * Decompose the buffered quad into a grid of sub-quads, one per tile spanned along U and V, bilinearly
     * interpolating geometry positions and computing atlas UVs per sub-quad.
     */
    private void flushQuad() {
        // Find UV bounds of this quad.
        float u_min = bu[0], u_max = bu[0];
        float v_min = bv[0], v_max = bv[0];

        for (int i = 1; i < QUAD_SIZE; i++) {
            if (bu[i] < u_min) u_min = bu[i];
            if (bu[i] > u_max) u_max = bu[i];
            if (bv[i] < v_min) v_min = bv[i];
            if (bv[i] > v_max) v_max = bv[i];
        }

        // Four corners of the quad in UV space:
        // left=u_min right=u_max top=v_min bottom=v_max
        int c_TL = -1, c_TR = -1, c_BL = -1, c_BR = -1;
        // Each slot takes the first vertex that fits. When du or dv is 0, one vertex fills TL and
        // the next falls through to TR.
        for (int i = 0; i < QUAD_SIZE; i++) {
            boolean L = near(bu[i], u_min), R = near(bu[i], u_max);
            boolean T = near(bv[i], v_min), B = near(bv[i], v_max);
            if (L && T && c_TL < 0) c_TL = i;
            else if (R && T && c_TR < 0) c_TR = i;
            else if (L && B && c_BL < 0) c_BL = i;
            else if (R && B && c_BR < 0) c_BR = i;
        }

        // This fallback handles, for example, UVs that are rotated or not axis-aligned, where no
        // vertex sits at a matched pair of bounds.
        if (c_TL < 0 || c_TR < 0 || c_BL < 0 || c_BR < 0) {
            // Couldn't cleanly decompose the quad, pass through with tiled UVs.
            for (int i = 0; i < QUAD_SIZE; i++) {
                delegate.addVertex(bx[i], by[i], bz[i], bcolor[i],
                        sprite.getU(Mth.frac(bu[i])),
                        sprite.getV(Mth.frac(bv[i])),
                        boverlay[i], blight[i], bnx[i], bny[i], bnz[i]);
            }
            buffered = 0;
            return;
        }

        float du = u_max - u_min; // total UV width of the quad
        float dv = v_max - v_min; // total UV height of the quad

        // One sub-quad per tile spanned along each axis; tiles at the quad's
        // edges may be partial.
        int u_tile_start = (int) Math.floor(u_min);
        int v_tile_start = (int) Math.floor(v_min);
        // A whole-number u_max such as 2.0 gives an end tile of 2. The break at the far edge stops
        // before a zero-width span.
        int u_tile_end = (int) Math.floor(u_max);
        int v_tile_end = (int) Math.floor(v_max);

        float prev_u = u_min;
        for (int nu = u_tile_start; nu <= u_tile_end; nu++) {
            float next_u = Math.min(nu + 1, u_max);

            float prev_v = v_min;
            for (int nv = v_tile_start; nv <= v_tile_end; nv++) {
                float next_v = Math.min(nv + 1, v_max);

                float su1 = Mth.frac(prev_u);
                // At a tile boundary the far edge uses 1.0 rather than the fraction 0, so the
                // sprite is not drawn reversed across the tile.
                float su2 = isTileBoundary(next_u, u_min) ? 1.0F : Mth.frac(next_u);
                float sv1 = Mth.frac(prev_v);
                float sv2 = isTileBoundary(next_v, v_min) ? 1.0F : Mth.frac(next_v);
                float au1 = sprite.getU(su1);
                float au2 = sprite.getU(su2);
                float av1 = sprite.getV(sv1);
                float av2 = sprite.getV(sv2);

                // Map into [0,1] fractions of the original quad for
                // bilinear interpolation of the corner positions.
                float pu1 = du > 0 ? (prev_u - u_min) / du : 0f;
                float pu2 = du > 0 ? (next_u - u_min) / du : 1f;
                float pv1 = dv > 0 ? (prev_v - v_min) / dv : 0f;
                float pv2 = dv > 0 ? (next_v - v_min) / dv : 1f;

                // The output order TR, TL, BL, BR is fixed whatever order the four input vertices
                // came in.
                emitVertex(c_TL, c_TR, c_BL, c_BR, pu2, pv1, au2, av1); // TR
                emitVertex(c_TL, c_TR, c_BL, c_BR, pu1, pv1, au1, av1); // TL
                emitVertex(c_TL, c_TR, c_BL, c_BR, pu1, pv2, au1, av2); // BL
                emitVertex(c_TL, c_TR, c_BL, c_BR, pu2, pv2, au2, av2); // BR

                prev_v = next_v;
                // Stop once the quad's far edge has been reached.
                if (next_v >= v_max) {
                    break;
                }
            }
            prev_u = next_u;
            if (next_u >= u_max) break;
        }

        // Resetting here starts the next quad at slot 0.
        buffered = 0;
    }

    /**
     * Bilinearly interpolate the position from the four corners and emit one vertex.
     * <p>
     * tu/tv are fractions (0->1) across the whole buffered quad. atlas_u/atlas_v are the already-computed atlas UVs for this corner.
     * Color, overlay, light, and normals are taken from the first buffered vertex (index 0).
     */
    private void emitVertex(int c_TL, int c_TR, int c_BL, int c_BR,
                            float tu, float tv, float atlas_u, float atlas_v) {
        // This interpolates along the top and bottom edges by tu, then between those two points by
        // tv.
        float x = Mth.lerp(tv, Mth.lerp(tu, bx[c_TL], bx[c_TR]),
                Mth.lerp(tu, bx[c_BL], bx[c_BR]));
        float y = Mth.lerp(tv, Mth.lerp(tu, by[c_TL], by[c_TR]),
                Mth.lerp(tu, by[c_BL], by[c_BR]));
        float z = Mth.lerp(tv, Mth.lerp(tu, bz[c_TL], bz[c_TR]),
                Mth.lerp(tu, bz[c_BL], bz[c_BR]));

        // Color / overlay / light / normals: taken from the first buffered
        // vertex, assuming they are uniform across the quad.
        delegate.addVertex(x, y, z, bcolor[0], atlas_u, atlas_v,
                boverlay[0], blight[0], bnx[0], bny[0], bnz[0]);
    }


}
