/*
 * Swaps ground navigation's path finder for one whose node evaluator can pass doors and treats the
 * mob as one block wide, tall and deep. Planned paths can then run through gaps smaller than the
 * mob's real size.
 */
package common.io.github.jason13official.evil_stone_golem.impl.common.entity.navigation;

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
        // The evaluator is stored in the inherited field so the base navigation and the new path
        // finder share the same instance.
        this.nodeEvaluator = new CrawlAwareNodeEvaluator();
        this.nodeEvaluator.setCanPassDoors(true);
        return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
    }

    // Plans paths as if the mob were a single block in size, so it can fit through small gaps
    private static final class CrawlAwareNodeEvaluator extends WalkNodeEvaluator {

        @Override
        public void prepare(PathNavigationRegion region, Mob mob) {
            super.prepare(region, mob);
            // These are set after super.prepare, which sizes the evaluator from the mob. For a mob
            // sized 1.4 by 2.7, every node check then uses 1x1x1 instead.
            this.entityWidth = 1;
            this.entityHeight = 1;
            this.entityDepth = 1;
        }
    }
}
