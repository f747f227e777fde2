// Stand-in for Minecraft's ServerLevel: the real game cannot be had here.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        super(false);
    }

    // Sent to the client, which shows them; printed once here.
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // count 0 sends one particle moving along (xDist, yDist, zDist)
        printParticle(particle, x, y, z, Math.max(1, count));
        return 1;
    }
}
