// Stand-in for Minecraft 1.21.1's Path: its nodes, and how far along them the mob is.
package net.minecraft.world.level.pathfinder;

import java.util.*;

import net.minecraft.core.*;

/**
 * Holds nodes and progress only; vanilla's Path also offers entity positions and truncation.
 */
public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private final boolean reached;
    private int nextNodeIndex;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = List.copyOf(nodes);
        this.target = target;
        this.reached = reached;
    }

    public void advance() { nextNodeIndex++; }

    public boolean isDone() { return nextNodeIndex >= nodes.size(); }

    public Node getNextNode() { return nodes.get(nextNodeIndex); }

    public int getNextNodeIndex() { return nextNodeIndex; }

    public int getNodeCount() { return nodes.size(); }

    public Node getNode(int index) { return nodes.get(index); }

    public BlockPos getTarget() { return target; }

    public boolean canReach() { return reached; }
}
