// Stand-in for Minecraft's StreamEncoder: the real game cannot be had here.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
