// Stand-in for NeoForge's NetworkRegistry (payload handlers by type id): the real loader cannot be had here.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    static final Map<ResourceLocation, Registration<?>> SERVERBOUND = new HashMap<>();
    private static ServerPlayer serverPlayer;

    public static Registration<?> getServerbound(ResourceLocation id) {
        return SERVERBOUND.get(id);
    }

    // The server-side player on whose connection client payloads arrive; set by the game when the player joins.
    public static void setServerPlayer(ServerPlayer player) {
        serverPlayer = player;
    }

    public static ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    public record Registration<T extends CustomPacketPayload>(
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
