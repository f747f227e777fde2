// Stand-in for Ponder's ElementLink: the real library cannot be had here.
package net.createmod.ponder.api.element;

import java.util.UUID;

public final class ElementLink<T extends PonderElement> {
    private final UUID id = UUID.randomUUID();

    public UUID getId() {
        return id;
    }
}
