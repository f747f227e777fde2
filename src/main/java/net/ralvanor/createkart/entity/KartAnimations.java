/*
 * Picks the GeckoLib animation for a kart from its rider's synced keys, its speed and its state.
 * Driving and resting clips loop, while break and hurt play once. A ridden kart moving faster than
 * 0.005 forward or backward chooses a drift, steering or straight clip, with a _FuelOver variant
 * when it is out of fuel. Every other case, including a ridden kart at rest, falls through to
 * break, hurt, or stay/off.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.world.entity.LivingEntity;
import net.ralvanor.createkart.ConfigCreateKart;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

final class KartAnimations {
    private KartAnimations() {
    }

    static PlayState movement(KartEntity kart, AnimationState<KartEntity> event) {
        if (kart.getFirstPassenger() instanceof LivingEntity) {
            boolean keyForward = kart.isSyncedKeyForward();
            boolean keyBackward = kart.isSyncedKeyBackward();
            boolean left = kart.isSyncedKeyLeft();
            boolean right = kart.isSyncedKeyRight();
            // Side is set only when exactly one of left and right is held. Both or neither give an
            // empty side, which selects the straight clips.
            String side = left && !right ? "left_" : (right && !left ? "right_" : "");
            String suffix = kart.isFuelOver() ? "_FuelOver" : "";

            // Ice gliding and braking take priority over speed and show the resting clip: stay
            // when the kart can idle, off when it cannot.
            if (kart.isIceGliding()) {
                return loop(event, kart.canIdle() ? "animation.model.stay" : "animation.model.off");
            }
            if (kart.isBraking()) {
                return loop(event, kart.canIdle() ? "animation.model.stay" : "animation.model.off");
            }
            if (kart.currentSpeed > 0.005F) {
                // A drift whose synced direction is neither -1 nor 1 falls through to the steering
                // choice below.
                if (kart.isDrifting()) {
                    int direction = kart.getSyncedDriftDirection();
                    if (direction == -1) {
                        return loop(event, "animation.model.left_Drift");
                    }
                    if (direction == 1) {
                        return loop(event, "animation.model.right_Drift");
                    }
                }
                // Either throttle key selects a driving clip. For example, right held with forward
                // gives animation.model.right_fwd, with _FuelOver appended when the kart is out of
                // fuel.
                if (keyForward || keyBackward) {
                    return loop(event, side.isEmpty() ? "animation.model.forward" + suffix
                            : "animation.model." + side + "fwd" + suffix);
                }
                if (!side.isEmpty() && ConfigCreateKart.steerWhileCoasting()) {
                    return loop(event, "animation.model." + side + "fwd" + suffix);
                }
                // When coasting with no keys, or with steering ignored by the config, the plain
                // clip is used without the fuel suffix.
                return loop(event, "animation.model.forward");
            }
            if (kart.currentSpeed < -0.005F) {
                if (keyBackward || keyForward) {
                    return loop(event, side.isEmpty() ? "animation.model.backward" + suffix
                            : "animation.model." + side + "bckwd" + suffix);
                }
                if (!side.isEmpty() && ConfigCreateKart.steerWhileCoasting()) {
                    return loop(event, "animation.model." + side + "bckwd" + suffix);
                }
                return loop(event, "animation.model.backward");
            }
        }

        if (kart.isDeadOrDying()) {
            // Break and hurt use thenPlay, so they run once instead of looping like the clips
            // built by loop.
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.model.break"));
        }
        if (kart.hurtAnimation) {
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.model.hurt"));
        }
        return loop(event, kart.canIdle() ? "animation.model.stay" : "animation.model.off");
    }

    private static PlayState loop(AnimationState<?> event, String animation) {
        return event.setAndContinue(RawAnimation.begin().thenLoop(animation));
    }
}
