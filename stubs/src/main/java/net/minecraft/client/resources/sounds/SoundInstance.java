// Stand-in for Minecraft's SoundInstance: the real game cannot be had here.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    static RandomSource createUnseededRandom() {
        return RandomSource.create();
    }

    ResourceLocation getLocation();

    float getVolume();

    float getPitch();

    default boolean canStartSilent() {
        return false;
    }
}
