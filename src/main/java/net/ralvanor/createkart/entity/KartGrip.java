/*
 * Per-kart handling state for the two wheel types. Green wheels get a steering bonus that fades
 * over the first ticks of each turn. Other wheels use the ice steering multiplier, ease their
 * motion toward the wanted motion, and can hold a fixed heading while gliding.
 */
package net.ralvanor.createkart.entity;

import net.ralvanor.createkart.ConfigCreateKart;

final class KartGrip {
    private int turnInSide;
    private int turnInTicks;
    private double slideX;
    private double slideZ;
    private boolean gliding;
    private float glideYaw;

    float steeringFactor(KartWheels wheels, int steer) {
        if (wheels == KartWheels.GREEN) {
            if (steer != turnInSide) {
                turnInSide = steer;
                turnInTicks = 0;
            }
            int total = Math.max(1, ConfigCreateKart.gripTurnInTicks());
            // The bonus fades linearly. With 4 turn-in ticks and a bonus of 0.5 it gives 0.5,
            // 0.375, 0.25 and 0.125, then 0 from the fifth tick of the same steer. Any change of
            // steer, including to 0, restarts it.
            float bonus = ConfigCreateKart.gripTurnInBonus() * Math.max(0, total - turnInTicks) / total;
            turnInTicks++;
            return ConfigCreateKart.gripSteeringMultiplier() * (1.0F + bonus);
        }
        return ConfigCreateKart.iceSteeringMultiplier();
    }

    void resetTurnIn() {
        turnInSide = 0;
        turnInTicks = 0;
    }

    double[] slide(double wantedX, double wantedZ, boolean blockedX, boolean blockedZ) {
        if (blockedX) slideX = 0.0D;
        if (blockedZ) slideZ = 0.0D;
        double grip = ConfigCreateKart.iceGrip();
        // Each call closes the gap by the grip fraction. With grip 0.25, moving from 0 toward 1
        // gives 0.25 and then 0.4375, and a blocked axis first drops to 0.
        slideX += (wantedX - slideX) * grip;
        slideZ += (wantedZ - slideZ) * grip;
        return new double[]{slideX, slideZ};
    }

    void followWithoutSlide(double x, double z) {
        slideX = x;
        slideZ = z;
    }

    float motionYaw(float yRot, boolean glide) {
        if (!glide) {
            gliding = false;
            return yRot;
        }
        // The yaw at the start of a glide is kept until the glide ends, so motion stays on that
        // heading.
        if (!gliding) {
            gliding = true;
            glideYaw = yRot;
        }
        return glideYaw;
    }

    void reset() {
        resetTurnIn();
        gliding = false;
        slideX = 0.0D;
        slideZ = 0.0D;
    }
}
