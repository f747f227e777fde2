// Stand-in for Ponder's ElementLink: the real library cannot be had here.
package net.createmod.ponder.api.element;

// The link object itself is the key of its element in the scene.
public final class ElementLink<T extends PonderElement> {
}
