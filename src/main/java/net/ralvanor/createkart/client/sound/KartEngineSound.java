/*
 * A looping engine sound tied to one kart and one mode, idle or run. Its volume is fixed when it
 * is created. On each tick it follows the kart's position and, in run mode, sets its pitch from
 * the kart's speed. It stops itself once the kart is gone, wants another mode or is past the stop
 * distance, so KartEngineSounds has to create a new instance for a mode change.
 */
package net.ralvanor.createkart.client.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.init.ModSounds;

final class KartEngineSound extends AbstractTickableSoundInstance {
    private static final float IDLE_VOLUME = 0.35F;
    private static final float RUN_VOLUME = 0.5F;
    private static final float RUN_MIN_PITCH = 0.9F;
    private static final float RUN_MAX_PITCH = 1.15F;
    private static final float MAX_SPEED = 1.15F;

    final KartEntity kart;
    final Mode mode;

    KartEngineSound(KartEntity kart, Mode mode) {
        // The sound event is chosen here from the mode and never changes, which is why a mode
        // switch needs a new instance.
        super(mode == Mode.RUN ? ModSounds.KART_RUN.get() : ModSounds.KART_IDLE.get(), kart.getSoundSource(),
                SoundInstance.createUnseededRandom());
        this.kart = kart;
        this.mode = mode;
        this.looping = true;
        this.delay = 0;
        this.volume = mode == Mode.RUN ? RUN_VOLUME : IDLE_VOLUME;
        this.pitch = pitchFor(kart);
        this.x = kart.getX();
        this.y = kart.getY();
        this.z = kart.getZ();
    }

    @Override
    public void tick() {
        if (kart.isRemoved() || !kart.isAlive() || KartEngineSounds.wantedMode(kart) != mode
                || KartEngineSounds.tooFar(kart, KartEngineSounds.STOP_DISTANCE_SQR)) {
            stop();
            return;
        }
        x = kart.getX();
        y = kart.getY();
        z = kart.getZ();
        pitch = pitchFor(kart);
    }

    void stopNow() {
        stop();
    }

    private float pitchFor(KartEntity kart) {
        if (mode != Mode.RUN) {
            return 1.0F;
        }
        // Speed is clamped at MAX_SPEED. At speed 0.575 the ratio is 0.5 and the pitch is 0.9 +
        // 0.25 * 0.5 = 1.025, and at 1.15 or more the pitch stays at 1.15.
        float ratio = Math.min(1.0F, Math.abs(kart.currentSpeed) / MAX_SPEED);
        return RUN_MIN_PITCH + (RUN_MAX_PITCH - RUN_MIN_PITCH) * ratio;
    }

    @Override
    public boolean canStartSilent() {
        return true;
    }

    enum Mode {
        IDLE,
        RUN
    }
}
