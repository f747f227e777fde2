/*
 * Turns the driver's view with the kart while it drifts, adding a weighted share of each tick's
 * kart yaw change to the player's yaw and head yaw. Tracking resets when the player stops driving
 * or switches karts.
 */
package net.ralvanor.createkart.client.handler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.entity.KartEntity;

public final class DriftCameraHandler {

    private static final int TRANSITION_TICKS = 8;
    private static final float MAX_DELTA_PER_TICK = 45.0f;

    private static int trackedKartId = -1;
    private static float lastKartYaw = 0.0f;
    private static float weight = 0.0f;

    private DriftCameraHandler() {}

    public static void onClientTick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.isPaused()) {
            return;
        }

        LocalPlayer player = mc.player;
        KartEntity kart = (player != null
                && player.getVehicle() instanceof KartEntity k
                && k.getFirstPassenger() == player) ? k : null;

        if (kart == null) {
            trackedKartId = -1;
            weight = 0.0f;
            return;
        }

        float kartYaw = kart.getYRot();
        // On a new kart only the yaw is recorded, so no turn is computed from another kart's
        // heading.
        if (kart.getId() != trackedKartId) {
            trackedKartId = kart.getId();
            lastKartYaw = kartYaw;
            weight = 0.0f;
            return;
        }

        // Wrapping keeps the change short: yaw 350 to 10 gives -340, wrapped to 20; the clamp caps
        // one tick at 45 degrees.
        float delta = Mth.clamp(Mth.wrapDegrees(kartYaw - lastKartYaw), -MAX_DELTA_PER_TICK, MAX_DELTA_PER_TICK);
        lastKartYaw = kartYaw;

        boolean follow = kart.isDrifting() && ClientConfigCreateKart.driftCameraEnabled();
        // Weight moves 0.125 per tick, reaching full follow after 8 drifting ticks and fading to
        // zero over 8.
        weight = Mth.approach(weight, follow ? 1.0f : 0.0f, 1.0f / TRANSITION_TICKS);
        if (weight <= 0.0f || delta == 0.0f) {
            return;
        }

        float rotation = delta * weight * ClientConfigCreateKart.driftCameraStrength();
        player.setYRot(player.getYRot() + rotation);
        player.setYHeadRot(player.getYHeadRot() + rotation);
    }
}
