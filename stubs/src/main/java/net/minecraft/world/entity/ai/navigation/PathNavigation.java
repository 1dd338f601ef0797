// Stand-in for Minecraft 1.21.1's PathNavigation: plans paths with its path finder and walks the mob along
// them, node by node.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected NodeEvaluator nodeEvaluator;
    private final PathFinder pathFinder;
    @Nullable protected Path path;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
        pathFinder = createPathFinder(Mth.floor(mob.getAttributeBaseValue(Attributes.FOLLOW_RANGE) * 16));
    }

    protected abstract PathFinder createPathFinder(int maxVisitedNodes);

    @Nullable
    public Path createPath(BlockPos target, int accuracy) {
        return pathFinder.findPath(new PathNavigationRegion(level), mob, target, accuracy);
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(createPath(entity.blockPosition(), 1), speed);
    }

    public boolean moveTo(@Nullable Path path, double speed) {
        this.path = path;
        speedModifier = speed;
        return path != null;
    }

    @Nullable
    public Path getPath() { return path; }

    public boolean isDone() { return path == null || path.isDone(); }

    public void stop() { path = null; }

    /** Steers toward the centre of the next node, and moves on to the one after once close enough. */
    public void tick() {
        if (isDone()) return;
        Node node = path.getNextNode();
        double dx = node.x + 0.5 - mob.getX(), dz = node.z + 0.5 - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        float width = mob.getBbWidth();
        if (distance < (width > 0.75F ? width / 2 : 0.75 - width / 2)) {
            path.advance();
            return;
        }
        double step = Math.min(distance, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
        // Velocity is set straight toward the node; the real navigation hands the node to the move
        // control, which turns and jumps the mob.
        mob.setDeltaMovement(new Vec3(dx / distance * step, mob.getDeltaMovement().y, dz / distance * step));
    }
}
