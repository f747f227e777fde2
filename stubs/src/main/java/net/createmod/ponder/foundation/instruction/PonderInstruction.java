// Stand-in for Ponder's PonderInstruction: the real library cannot be had here.
package net.createmod.ponder.foundation.instruction;

import java.util.function.Consumer;

import net.createmod.ponder.foundation.PonderScene;

public abstract class PonderInstruction {
    public boolean isBlocking() {
        return false;
    }

    public abstract boolean isComplete();

    public abstract void tick(PonderScene scene);

    public static PonderInstruction simple(Consumer<PonderScene> action) {
        return new TickingInstruction(false, 1) {
            @Override
            public void tick(PonderScene scene) {
                super.tick(scene);
                action.accept(scene);
            }
        };
    }
}
