// Stand-in for Minecraft 1.21.1's GroundPathNavigation: walks, and passes through doors.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;

public class GroundPathNavigation extends PathNavigation {

    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override
    protected PathFinder createPathFinder(int maxVisitedNodes) {
        nodeEvaluator = new WalkNodeEvaluator();
        nodeEvaluator.setCanPassDoors(true);
        return new PathFinder(nodeEvaluator, maxVisitedNodes);
    }
}
