// Stand-in for Minecraft 1.21.1's AnimationState: whether an animation runs, and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    public void start(int tickCount) { startTick = tickCount; }

    public void startIfStopped(int tickCount) { if (!isStarted()) start(tickCount); }

    public void stop() { startTick = STOPPED; }

    public boolean isStarted() { return startTick != STOPPED; }

    /** Milliseconds played at ageInTicks, 20 ticks a second. */
    public long getAccumulatedTime(float ageInTicks, float speed) {
        return (long) ((ageInTicks - startTick) * 50 * speed);
    }
}
