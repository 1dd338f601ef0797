/*
 * Plans ground paths for a mob as if it filled only one block in width, height and depth, so
 * routes can lead through gaps narrower or lower than its real body, and doors count as passable.
 * The navigation creates a custom walk evaluator and stores it in the inherited field, so the
 * navigation and its path finder share that one evaluator.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class CrawlCapableNavigation extends GroundPathNavigation {

    public CrawlCapableNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder createPathFinder(int maxVisitedNodes) {
        this.nodeEvaluator = new CrawlAwareNodeEvaluator();
        this.nodeEvaluator.setCanPassDoors(true);
        return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
    }

    private static final class CrawlAwareNodeEvaluator extends WalkNodeEvaluator {
        @Override
        public void prepare(PathNavigationRegion level, Mob mob) {
            super.prepare(level, mob);
            // This must follow super.prepare, because the parent sets these size fields from the
            // mob's bounding box and would otherwise overwrite the one-block values.
            this.entityWidth = 1;
            this.entityHeight = 1;
            this.entityDepth = 1;
        }
    }
}
