/*
 * Runs once per client tick: it advances engine sounds and toggles the kart overlay. While the
 * player is the kart's driver, it also shows a drift hint and sends the drive-key state to the
 * server. Input goes out only when the key flags change or after RESEND_INTERVAL ticks without a
 * send, with lastSentFlags and ticksSinceSend carrying that state between ticks.
 */
package net.ralvanor.createkart.client.handler;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.client.KeyBindings;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.client.sound.KartEngineSounds;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.network.KartInputPayload;
import net.ralvanor.createkart.platform.Services;

public final class ClientForgeHandler {

    private ClientForgeHandler() {}

    // resend the input at least this often while driving, even if unchanged
    private static final int RESEND_INTERVAL = 20;

    private static int lastSentFlags = -1;
    private static int ticksSinceSend = 0;

    // set once the hint has been shown or the player has drifted; the "always"
    // option ignores it
    private static boolean driftHintDone = false;
    /**
     * Records whether the kart was at or above drift speed on the previous driving tick, so the
     * hint fires only on the rising edge.
     */
    private static boolean aboveDriftSpeed = false;

    public static void clientTick() {
        Minecraft mc = Minecraft.getInstance();

        KartEngineSounds.tick();

        // consumeClick takes one queued press, so each tick flips the overlay at most once.
        if (KeyBindings.INSTANCE.toggleOverlay.consumeClick()) {
            OverlayKartScreen.setOverlayToggle(!OverlayKartScreen.toggleOverlayVariable);
        }

        // Only the first passenger counts as the driver. When the player is not driving,
        // lastSentFlags goes back to -1 so the next drive starts with no remembered send, and the
        // speed edge is cleared so a hint can fire on the next climb.
        if (mc.player == null
                || !(mc.player.getVehicle() instanceof KartEntity kart)
                || kart.getFirstPassenger() != mc.player) {
            lastSentFlags = -1;
            aboveDriftSpeed = false;
            return;
        }

        updateDriftHint(mc, kart);

        KartInputPayload packet = KartInputPayload.of(
                KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartForward),
                KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartBackward),
                KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartLeft),
                KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartRight),
                KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartDrift));

        // Example: holding W unchanged sends once when pressed, then again every 20 ticks;
        // releasing it sends at once because the flags differ.
        ticksSinceSend++;
        if (packet.flags() != lastSentFlags || ticksSinceSend >= RESEND_INTERVAL) {
            Services.PLATFORM.sendToServer(packet);
            lastSentFlags = packet.flags();
            ticksSinceSend = 0;
        }
    }

    private static void updateDriftHint(Minecraft mc, KartEntity kart) {
        boolean wasAbove = aboveDriftSpeed;
        aboveDriftSpeed = kart.currentSpeed >= ConfigCreateKart.driftMinSpeed();

        if (!ClientConfigCreateKart.driftHintEnabled() || !kart.canDrift()) {
            return;
        }
        boolean always = ClientConfigCreateKart.driftHintAlways();
        if (kart.isDrifting()) {
            driftHintDone = true;
            return;
        }
        // show the hint when the kart rises to drift speed
        if (aboveDriftSpeed && !wasAbove && (always || !driftHintDone)) {
            mc.player.displayClientMessage(
                    Component.translatable("message.create_kart.drift_hint",
                            Component.keybind(KeyBindings.INSTANCE.KartDrift.getName())
                                    .withStyle(ChatFormatting.GOLD)),
                    true);
            driftHintDone = true;
        }
    }
}
