// Stand-in for Minecraft's ParticleType: the real game cannot be had here.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
