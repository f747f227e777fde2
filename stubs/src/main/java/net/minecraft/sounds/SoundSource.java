// Stand-in for Minecraft's SoundSource: the real game cannot be had here.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    NEUTRAL,
    PLAYERS
}
