// Stand-in for NeoForge's PayloadRegistrar: the real loader cannot be had here.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
            CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A repeated id replaces the earlier handler here; NeoForge rejects duplicate payload ids.
        NetworkRegistry.SERVERBOUND.put(type.id(), new NetworkRegistry.Registration<>(codec, handler));
        return this;
    }
}
