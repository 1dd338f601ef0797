// Stand-in for Minecraft 1.21.1's GoalSelector: runs goals by priority. A goal starts only where every goal
// it shares a flag with may be interrupted and has a larger priority number; those are stopped.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void tick() {
        for (Entry entry : entries) { if (entry.running && !entry.goal.canContinueToUse()) stop(entry); }
        for (Entry entry : entries) {
            if (entry.running || !canReplaceAll(entry) || !entry.goal.canUse()) continue;
            for (Entry other : entries) {
                if (other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())) stop(other);
            }
            entry.running = true;
            entry.goal.start();
        }
        for (Entry entry : entries) { if (entry.running) entry.goal.tick(); }
    }

    private boolean canReplaceAll(Entry entry) {
        for (Entry other : entries) {
            if (other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())
                    && (other.priority <= entry.priority || !other.goal.isInterruptable())) return false;
        }
        return true;
    }

    private static void stop(Entry entry) {
        entry.running = false;
        entry.goal.stop();
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
