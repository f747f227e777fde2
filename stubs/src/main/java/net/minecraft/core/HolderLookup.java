// Stand-in for Minecraft's HolderLookup: the real game cannot be had here.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
