// Stand-in for Minecraft's ServerPlayer: the real game cannot be had here.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    /**
     * A fresh, unsaved set per player, unlike the game.
     */
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }
}
