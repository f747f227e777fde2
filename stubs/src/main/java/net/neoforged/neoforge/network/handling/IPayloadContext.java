// Stand-in for NeoForge's IPayloadContext: the real loader cannot be had here.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    void disconnect(Component reason);
}
