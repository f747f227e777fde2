// Stand-in for Minecraft's StreamDecoder: the real game cannot be had here.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
