// Stand-in for Ponder's PonderElement: the real library cannot be had here.
package net.createmod.ponder.api.element;

public interface PonderElement {
}
