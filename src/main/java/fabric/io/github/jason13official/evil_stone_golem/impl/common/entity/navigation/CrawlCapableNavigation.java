/*
 * Swaps the default node evaluator for one that, after its normal per-region setup, forces three
 * size fields to 1, and builds the search object around it so that path planning for this mob
 * treats its footprint as one block.
 */
package fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.navigation;

import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_14;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_1950;

public class CrawlCapableNavigation extends class_1409 {

    public CrawlCapableNavigation(class_1308 mob, class_1937 level) {
        super(mob, level);
    }

    protected class_13 method_6336(int maxVisitedNodes) {
        // The evaluator is stored in the inherited field and also passed on, so both refer to the
        // same instance.
        field_6678 = new CrawlAwareNodeEvaluator();
        field_6678.method_15(true);
        return new class_13(field_6678, maxVisitedNodes);
    }

    private static final class CrawlAwareNodeEvaluator extends class_14 {
        @Override
        public void method_12(class_1950 region, class_1308 mob) {
            super.method_12(region, mob);
            // Plan paths as if the mob took up a single block, so it can route through small gaps.
            field_31 = 1;
            field_30 = 1;
            field_28 = 1;
        }
    }
}
