/*
 * Registers the mod's two client-to-server payloads with NeoForge under the kart input payload's
 * protocol version. Kart input is passed on only when the sender is a server player. The version
 * handshake disconnects a client whose payload reports an incompatible protocol.
 */
package net.ralvanor.createkart.neoforge;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.ralvanor.createkart.network.KartInputPayload;
import net.ralvanor.createkart.network.KartVersionPayload;

final class NeoForgeNetwork {
    private NeoForgeNetwork() {}

    static void register(RegisterPayloadHandlersEvent event) {
        event.registrar(KartInputPayload.PROTOCOL_VERSION).playToServer(KartInputPayload.TYPE, KartInputPayload.STREAM_CODEC, (payload, context) -> {
            Player sourcePlayer = context.player();
            // Handling needs a ServerPlayer, so input whose context player is anything else is
            // dropped without effect.
            if (sourcePlayer instanceof ServerPlayer player) {
                KartInputPayload.handle(payload, player);
            }
        }).playToServer(KartVersionPayload.TYPE, KartVersionPayload.STREAM_CODEC, (payload, context) -> {
            // A client on another protocol is refused with a message that names both versions.
            if (!payload.isCompatible()) {
                context.disconnect(KartVersionPayload.rejection(payload.protocol()));
            }
        });
    }
}
