/*
 * Holds one kart's drift and boost state and pushes it to the kart through applyDriftState after
 * every change. update runs each tick with the driver's input. It starts a drift on a fresh
 * drift-key press while the driver steers, throttles and is fast enough. It counts ticks while the
 * key is held, cancels with no reward when conditions fail, and on key release turns the level
 * reached into a boost. tickBoost counts the boost down, and rotation gives the drift's yaw turn.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.ralvanor.createkart.ConfigCreateKart;

final class KartDrift {
    private static final float DRIFT_TIGHT_FACTOR = 2.0F;
    private static final float DRIFT_WIDE_FACTOR = 0.5F;
    private static final float DRIFT_CANCEL_SPEED_RATIO = 0.75F;

    private final KartEntity kart;
    private boolean drifting = false;
    private int driftDirection = 0;
    private int driftTicks = 0;
    /**
     * Cleared when a drift starts and set again only once the key is seen released, so holding the
     * key through a cancel cannot start a new drift.
     */
    private boolean driftKeyArmed = true;
    private int boostTicks = 0;

    KartDrift(KartEntity kart) {
        this.kart = kart;
    }

    boolean isDrifting() {
        return drifting;
    }

    boolean isBoosting() {
        return boostTicks > 0;
    }

    /**
     * Thresholds are forced to be non-decreasing. With configured ticks of 20, 10 and 40, the
     * second becomes 20, so 25 ticks give level 2 and 19 ticks give level 0.
     */
    static int driftLevelFor(int ticks) {
        int level1 = ConfigCreateKart.driftLevel1Ticks();
        int level2 = Math.max(level1, ConfigCreateKart.driftLevel2Ticks());
        int level3 = Math.max(level2, ConfigCreateKart.driftLevel3Ticks());
        if (ticks >= level3) return 3;
        if (ticks >= level2) return 2;
        if (ticks >= level1) return 1;
        return 0;
    }

    void update(boolean keyDrift, int steer, int throttle, boolean underRev) {
        if (!keyDrift) {
            driftKeyArmed = true;
        }
        float minSpeed = ConfigCreateKart.driftMinSpeed();
        if (!drifting) {
            if (keyDrift && driftKeyArmed && steer != 0 && throttle > 0
                    && !underRev && !kart.isInWater()
                    && kart.currentSpeed >= minSpeed && kart.canDrift()) {
                drifting = true;
                driftDirection = steer;
                driftTicks = 0;
                driftKeyArmed = false;
            }
        } else if (underRev || kart.isInWater() || throttle < 0
                || kart.currentSpeed < minSpeed * DRIFT_CANCEL_SPEED_RATIO
                || !kart.canDrift()) {
            stopDrift(false);
        } else if (!keyDrift) {
            stopDrift(true);
        } else {
            driftTicks++;
        }
        sync();
    }

    float rotation(int steer) {
        // Steering into the drift doubles the turn, countersteering halves it, and any other steer
        // keeps it at 1. Outside a drift driftDirection is 0, so the rotation is 0.
        float factor = steer == driftDirection ? DRIFT_TIGHT_FACTOR
                : steer == -driftDirection ? DRIFT_WIDE_FACTOR : 1.0F;
        float rotation = driftDirection * ConfigCreateKart.driftRotationStrength() * factor;
        if (kart.getWheels() == KartWheels.BLUE) {
            rotation *= ConfigCreateKart.iceDriftRotationMultiplier();
        }
        return rotation;
    }

    void tickBoost(boolean underRev) {
        if (boostTicks > 0) {
            // Rev limiting or water ends the boost at once instead of letting it count down.
            boostTicks = underRev || kart.isInWater() ? 0 : boostTicks - 1;
            sync();
        }
    }

    void reset() {
        stopDrift(false);
        boostTicks = 0;
        sync();
    }

    private void stopDrift(boolean withBoost) {
        if (drifting && withBoost) {
            int level = driftLevelFor(driftTicks);
            // Releasing the key before the level 1 threshold ends the drift with no boost.
            if (level > 0) {
                startBoost(level);
            }
        }
        drifting = false;
        driftDirection = 0;
        driftTicks = 0;
    }

    private void startBoost(int level) {
        // tickBoost takes one off in this same tick, so one more makes the boost last its ticks.
        boostTicks = ConfigCreateKart.boostTicks(level) + 1;
        // Speed is raised to at least the boosted maximum, and a kart that is already faster keeps
        // its speed.
        kart.currentSpeed = Math.max(kart.currentSpeed, KartEntity.MAX_FORWARD_SPEED * ConfigCreateKart.boostSpeedMultiplier());
        kart.level().playSound(null, kart.getX(), kart.getY(), kart.getZ(),
                SoundEvents.FIRECHARGE_USE, SoundSource.NEUTRAL, 0.4F, 1.4F);
    }

    private void sync() {
        // Progress is a percentage of the highest configured threshold, floored at 1 so the
        // division never uses zero. With 60 as the highest, 30 ticks send 50, and 90 ticks are
        // capped at 100.
        int level3 = Math.max(1, Math.max(ConfigCreateKart.driftLevel1Ticks(),
                Math.max(ConfigCreateKart.driftLevel2Ticks(), ConfigCreateKart.driftLevel3Ticks())));
        kart.applyDriftState(
                drifting,
                drifting ? driftDirection : 0,
                drifting ? driftLevelFor(driftTicks) : 0,
                drifting ? Math.min(100.0F, driftTicks * 100.0F / level3) : 0.0F,
                boostTicks > 0
        );
    }
}
