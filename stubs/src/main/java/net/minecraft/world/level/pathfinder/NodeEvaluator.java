// Stand-in for Minecraft 1.21.1's NodeEvaluator: which nodes a mob of its size can reach from a node.
package net.minecraft.world.level.pathfinder;

import java.util.*;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class NodeEvaluator {
    protected PathNavigationRegion currentContext;
    protected Mob mob;
    protected int entityWidth, entityHeight, entityDepth;
    protected boolean canPassDoors;

    /** Sizes the body in whole blocks from the mob's hitbox. */
    public void prepare(PathNavigationRegion region, Mob mob) {
        currentContext = region;
        this.mob = mob;
        entityWidth = Mth.floor(mob.getBbWidth() + 1.0F);
        entityHeight = Mth.floor(mob.getBbHeight() + 1.0F);
        entityDepth = Mth.floor(mob.getBbWidth() + 1.0F);
    }

    public void setCanPassDoors(boolean canPassDoors) { this.canPassDoors = canPassDoors; }

    public abstract Node getStart();

    public abstract List<Node> getNeighbors(Node node);
}
