/*
 * Carries a rider's driving controls from client to server, packed into one byte with one bit per
 * control. The client builds it with of, and the codec writes that single byte. On the server,
 * handle unpacks the bits into the kart's inputs, but only when the sender rides a KartEntity as
 * its first passenger. PROTOCOL_VERSION is also what the version handshake payload sends and
 * checks.
 */
package net.ralvanor.createkart.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.entity.KartEntity;

public record KartInputPayload(byte flags) implements CustomPacketPayload {
  /**
   * KartVersionPayload treats a peer as compatible only on exact string equality with this value,
   * so the bit layout below and this string travel together.
   */
  public static final String PROTOCOL_VERSION = "6";
  public static final Type<KartInputPayload> TYPE = new Type<>(CreateKart.id("kart_input"));
  public static final StreamCodec<ByteBuf, KartInputPayload> STREAM_CODEC =
      ByteBufCodecs.BYTE.map(KartInputPayload::new, KartInputPayload::flags);

  /**
   * Each flag is a distinct power of two, so all five fit in the low five bits; forward, left and
   * drift together give 1 | 4 | 16 = 21.
   */
  private static final int FORWARD = 1;
  private static final int BACKWARD = 2;
  private static final int LEFT = 4;
  private static final int RIGHT = 8;
  private static final int DRIFT = 16;

  public static KartInputPayload of(
      boolean forward,
      boolean backward,
      boolean left,
      boolean right,
      boolean drift) {
    return new KartInputPayload((byte) (
        (forward ? FORWARD : 0)
            | (backward ? BACKWARD : 0)
            | (left ? LEFT : 0)
            | (right ? RIGHT : 0)
            | (drift ? DRIFT : 0)));
  }

  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }

  public static void handle(KartInputPayload msg, ServerPlayer player) {
    // A null player, or one who is not the kart's first passenger, is silently ignored, so only
    // the driver's packets change the kart.
    if (player == null) {
      return;
    }
    if (!(player.getVehicle() instanceof KartEntity kart) || kart.getFirstPassenger() != player) {
      return;
    }
    // Bits 32 and above are never tested, so stray high bits in the byte have no effect.
    kart.setInputs(
        (msg.flags & FORWARD) != 0,
        (msg.flags & BACKWARD) != 0,
        (msg.flags & LEFT) != 0,
        (msg.flags & RIGHT) != 0,
        (msg.flags & DRIFT) != 0);
  }
}
