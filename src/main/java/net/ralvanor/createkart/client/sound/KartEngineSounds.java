/*
 * Runs once per client tick to decide which karts get an engine sound, and starts, swaps or drops
 * KartEngineSound instances to match. Karts within 12 blocks that want a mode are sorted by
 * distance to the player, and the nearest four take the slots. Sounds already playing that are
 * still within 14 blocks then fill any free slots. Entries that fail the keep checks are dropped,
 * and each slotted kart whose mode differs from its entry gets a fresh sound. SOUNDS maps an
 * entity id to its sound and start tick.
 */
package net.ralvanor.createkart.client.sound;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.ralvanor.createkart.entity.KartEntity;

public final class KartEngineSounds {
    private static final float MOVING_SPEED = 0.005F;
    /**
     * These are squared distances: 144 means 12 blocks to start a sound and 196 means 14 blocks to
     * keep it.
     */
    private static final double START_DISTANCE_SQR = 144.0D;
    static final double STOP_DISTANCE_SQR = 196.0D;
    private static final int MAX_SOUNDS = 4;
    private static final int START_GRACE_TICKS = 5;
    private static final Map<Integer, Playing> SOUNDS = new HashMap<>();

    private static int tickCount = 0;

    private KartEngineSounds() {
    }

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        tickCount++;
        if (mc.level == null || mc.player == null) {
            SOUNDS.clear();
            return;
        }

        // A kart is considered only if it is alive, in start range and wants a mode, since a null
        // mode means no sound.
        List<KartEntity> nearby = new ArrayList<>();
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (entity instanceof KartEntity kart
                    && kart.isAlive()
                    && !tooFar(kart, START_DISTANCE_SQR)
                    && wantedMode(kart) != null) {
                nearby.add(kart);
            }
        }
        nearby.sort(Comparator.comparingDouble(kart -> kart.distanceToSqr(mc.player)));

        Set<Integer> audible = new HashSet<>();
        for (int i = 0; i < Math.min(MAX_SOUNDS, nearby.size()); i++) {
            audible.add(nearby.get(i).getId());
        }

        // Sounds already playing fill any free slots while they are inside the wider stop
        // distance, which gives the 12/14 block hysteresis. The nearest of them fill it first.
        List<Playing> playing = new ArrayList<>(SOUNDS.values());
        playing.sort(Comparator.comparingDouble(p -> p.sound.kart.distanceToSqr(mc.player)));
        for (Playing p : playing) {
            if (audible.size() < MAX_SOUNDS && !p.sound.isStopped() && !tooFar(p.sound.kart, STOP_DISTANCE_SQR)) {
                audible.add(p.sound.kart.getId());
            }
        }

        Iterator<Map.Entry<Integer, Playing>> it = SOUNDS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Playing> e = it.next();
            Playing p = e.getValue();
            // An entry is removed when its sound stopped itself, its kart is in another level, or
            // it lost its slot. After more than START_GRACE_TICKS ticks from its start it is also
            // removed if the sound manager no longer reports it active, and that active check is
            // skipped during the first ticks.
            if (p.sound.isStopped()
                    || p.sound.kart.level() != mc.level
                    || !audible.contains(e.getKey())
                    || (tickCount - p.startTick > START_GRACE_TICKS && !mc.getSoundManager().isActive(p.sound))) {
                p.sound.stopNow();
                it.remove();
            }
        }

        for (KartEntity kart : nearby) {
            if (!audible.contains(kart.getId())) {
                continue;
            }
            KartEngineSound.Mode wanted = wantedMode(kart);
            Playing current = SOUNDS.get(kart.getId());
            // A kart with no entry, or whose wanted mode differs from the one playing, gets a new
            // sound. The old sound is stopped first, so idle and run never overlap for one kart.
            if (current == null || current.sound.mode != wanted) {
                if (current != null) {
                    current.sound.stopNow();
                }
                KartEngineSound sound = new KartEngineSound(kart, wanted);
                mc.getSoundManager().play(sound);
                SOUNDS.put(kart.getId(), new Playing(sound, tickCount));
            }
        }
    }

    /**
     * While ice gliding the kart never asks for run, only for idle if it can idle. Otherwise a
     * speed above 0.005 in either direction means run, and a slower kart idles if it can. Null
     * means no sound.
     */
    static KartEngineSound.Mode wantedMode(KartEntity kart) {
        if (kart.isIceGliding()) {
            return kart.canIdle() ? KartEngineSound.Mode.IDLE : null;
        }
        if (Math.abs(kart.currentSpeed) > MOVING_SPEED) {
            return KartEngineSound.Mode.RUN;
        }
        if (kart.canIdle()) {
            return KartEngineSound.Mode.IDLE;
        }
        return null;
    }

    /**
     * With no player, every kart counts as too far, so playing sounds stop and none start.
     */
    static boolean tooFar(KartEntity kart, double distanceSqr) {
        Minecraft mc = Minecraft.getInstance();
        return mc.player == null || mc.player.distanceToSqr(kart) > distanceSqr;
    }

    /**
     * startTick is the tickCount when the sound was handed to the manager, and the grace check
     * measures from it.
     */
    private record Playing(KartEngineSound sound, int startTick) {
    }
}
