/*
 * Exchanges the kart network protocol string between client and server. current wraps the local
 * PROTOCOL_VERSION, the receiver compares it with isCompatible, and rejection builds the message
 * text that names the required protocol and what the client sent.
 */
package net.ralvanor.createkart.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.ralvanor.createkart.CreateKart;

public record KartVersionPayload(String protocol) implements CustomPacketPayload {
  public static final Type<KartVersionPayload> TYPE = new Type<>(CreateKart.id("version"));
  public static final StreamCodec<ByteBuf, KartVersionPayload> STREAM_CODEC =
      ByteBufCodecs.STRING_UTF8.map(KartVersionPayload::new, KartVersionPayload::protocol);

  public static KartVersionPayload current() {
    return new KartVersionPayload(KartInputPayload.PROTOCOL_VERSION);
  }

  public boolean isCompatible() {
    // The comparison is exact and case-sensitive, and a null protocol is never compatible because
    // String.equals returns false for null.
    return KartInputPayload.PROTOCOL_VERSION.equals(protocol);
  }

  public static Component rejection(String clientProtocol) {
    // A null client protocol is shown as "absent"; any other value is shown as "protocol" followed
    // by the value, for example "protocol 5".
    String found = clientProtocol == null ? "absent" : "protocol " + clientProtocol;

    return Component.literal(
        "Create Kart: this server requires Create Kart with network protocol "
            + KartInputPayload.PROTOCOL_VERSION
            + " (client: "
            + found
            + "). Install the same Create Kart version as the server.");
  }

  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
