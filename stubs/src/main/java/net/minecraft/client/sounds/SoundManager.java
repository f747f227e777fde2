// Stand-in for Minecraft's SoundManager: the real game cannot be had here.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        if (sound.getVolume() <= 0.0F && !sound.canStartSilent()) {
            return;
        }
        System.out.println(String.format(Locale.ROOT, "[sound] play %s %.2f %.2f",
                sound.getLocation(), sound.getVolume(), sound.getPitch()));
        playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) {
            System.out.println("[sound] stop " + sound.getLocation());
        }
    }

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    // One game tick: tickable sounds update and are dropped once stopped; any other sound
    // has no length here, so it ends after the tick it was played in.
    public void tick() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.isStopped()) {
                    tickable.tick();
                }
                if (tickable.isStopped()) {
                    stop(sound);
                }
            } else {
                playing.remove(sound);
            }
        }
    }
}
