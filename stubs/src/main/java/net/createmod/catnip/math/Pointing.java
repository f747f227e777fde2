// Stand-in for Catnip's Pointing: the real library cannot be had here.
package net.createmod.catnip.math;

public enum Pointing {
    DOWN
}
