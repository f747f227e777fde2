// Stand-in for Minecraft's WritableRegistry: the real game cannot be had here.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface WritableRegistry<T> extends Registry<T> {
    void register(ResourceLocation id, T value);
}
