// Stand-in for Minecraft 1.21.1's WalkNodeEvaluator: steps to the four sides on one height, where the body
// (entityWidth x entityHeight x entityDepth blocks from the node) fits over solid ground. Doors are passable
// only with canPassDoors.
package net.minecraft.world.level.pathfinder;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public class WalkNodeEvaluator extends NodeEvaluator {

    @Override
    public Node getStart() {
        BlockPos pos = mob.blockPosition();
        return new Node(pos.getX(), pos.getY(), pos.getZ());
    }

    @Override
    public List<Node> getNeighbors(Node node) {
        List<Node> neighbors = new ArrayList<>();
        for (Direction direction : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
            Node next = new Node(node.x + direction.getStepX(), node.y, node.z + direction.getStepZ());
            if (isWalkable(next)) neighbors.add(next);
        }
        return neighbors;
    }

    private boolean isWalkable(Node node) {
        if (!currentContext.getBlockState(new BlockPos(node.x, node.y - 1, node.z)).getBlock().hasCollision()) return false;
        for (int x = 0; x < entityWidth; x++) {
            for (int y = 0; y < entityHeight; y++) {
                for (int z = 0; z < entityDepth; z++) {
                    BlockState state = currentContext.getBlockState(new BlockPos(node.x + x, node.y + y, node.z + z));
                    if (state.getBlock().hasCollision() || state.is(BlockTags.DOORS) && !canPassDoors) return false;
                }
            }
        }
        return true;
    }
}
