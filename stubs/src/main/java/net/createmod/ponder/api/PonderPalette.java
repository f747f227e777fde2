// Stand-in for Ponder's PonderPalette: the real library cannot be had here.
package net.createmod.ponder.api;

public enum PonderPalette {
    WHITE, RED, GREEN, BLUE
}
