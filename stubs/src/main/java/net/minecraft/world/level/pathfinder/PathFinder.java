// Stand-in for Minecraft 1.21.1's PathFinder: an A* search over its evaluator's nodes, visiting at most
// maxVisitedNodes; an unreachable target gives the path to the node nearest it.
package net.minecraft.world.level.pathfinder;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

import org.jetbrains.annotations.*;

/**
 * Every step costs 1 and the heuristic is Manhattan distance, whereas vanilla adds each node's
 * cost malus to Euclidean step lengths; this search also takes one target, not a set.
 */
public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }

    @Nullable
    public Path findPath(PathNavigationRegion region, Mob mob, BlockPos target, int accuracy) {
        nodeEvaluator.prepare(region, mob);
        Node start = nodeEvaluator.getStart();
        Map<Node, Integer> cost = new HashMap<>(Map.of(start, 0));
        Map<Node, Node> cameFrom = new HashMap<>();
        PriorityQueue<Node> open = new PriorityQueue<>(Comparator.comparingInt(n -> cost.get(n) + n.distanceManhattan(target)));
        open.add(start);
        Node best = start;
        for (int visited = 0; !open.isEmpty() && visited < maxVisitedNodes; visited++) {
            Node node = open.poll();
            if (node.distanceManhattan(target) < best.distanceManhattan(target)) best = node;
            if (node.distanceManhattan(target) <= accuracy) break;
            for (Node next : nodeEvaluator.getNeighbors(node)) {
                if (cost.containsKey(next) && cost.get(next) <= cost.get(node) + 1) continue;
                cost.put(next, cost.get(node) + 1);
                cameFrom.put(next, node);
                open.remove(next);
                open.add(next);
            }
        }
        List<Node> nodes = new ArrayList<>();
        for (Node node = best; node != null; node = cameFrom.get(node)) nodes.add(node);
        Collections.reverse(nodes);
        return new Path(nodes, target, best.distanceManhattan(target) <= accuracy);
    }
}
