// Stand-in for Minecraft's TickableSoundInstance: the real game cannot be had here.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean isStopped();

    void tick();
}
