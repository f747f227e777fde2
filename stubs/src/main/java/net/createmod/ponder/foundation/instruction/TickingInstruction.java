// Stand-in for Ponder's TickingInstruction: the real library cannot be had here.
package net.createmod.ponder.foundation.instruction;

import net.createmod.ponder.foundation.PonderScene;

public abstract class TickingInstruction extends PonderInstruction {
    private final boolean blocking;
    protected int totalTicks;
    protected int remainingTicks;

    public TickingInstruction(boolean blocking, int ticks) {
        this.blocking = blocking;
        this.totalTicks = ticks;
        this.remainingTicks = ticks;
    }

    @Override
    public boolean isBlocking() {
        return blocking;
    }

    @Override
    public boolean isComplete() {
        return remainingTicks <= 0;
    }

    @Override
    public void tick(PonderScene scene) {
        // Unlike Ponder's version, no firstTick hook runs; the ticks only count down.
        if (remainingTicks > 0) {
            remainingTicks--;
        }
    }
}
