// Stand-in for NeoForge's PacketDistributor: the real loader cannot be had here.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        NetworkRegistry.Registration<?> registration = NetworkRegistry.getServerbound(payload.type().id());
        if (registration == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to be sent to the server");
        }
        // The handler runs at once, inside this call, on the calling thread, rather than when the
        // packet arrives over a connection.
        deliver(registration, payload, new ServerContext(NetworkRegistry.getServerPlayer()));
    }

    // Goes over the wire: encoded into a buffer, decoded on the other side, then handed to the handler.
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(
            NetworkRegistry.Registration<T> registration, CustomPacketPayload payload, IPayloadContext context) {
        ByteBuf buf = Unpooled.buffer();
        registration.codec().encode(buf, (T) payload);
        registration.handler().handle(registration.codec().decode(buf), context);
    }

    private record ServerContext(Player player) implements IPayloadContext {
        @Override
        public void disconnect(Component reason) {
            // Here disconnect only logs and removes the player entity; no connection is closed.
            System.out.println("[disconnect] " + reason.getString());
            player.discard();
        }
    }
}
