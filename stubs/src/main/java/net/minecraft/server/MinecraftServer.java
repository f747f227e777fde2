// Stand-in for Minecraft's MinecraftServer: the real game cannot be had here.
package net.minecraft.server;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }
}
