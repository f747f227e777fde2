// Stand-in for Minecraft's ParticleOptions: the real game cannot be had here.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
