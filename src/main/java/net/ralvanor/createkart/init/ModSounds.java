/*
 * Registers the three kart sound events in the sound event registry when the class initializes.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.platform.Services;

public final class ModSounds {
    public static final Supplier<SoundEvent> KART_IDLE = register("kart_idle");
    public static final Supplier<SoundEvent> KART_RUN = register("kart_run");
    public static final Supplier<SoundEvent> KART_DRIFT = register("kart_drift");

    private ModSounds() {
    }

    /**
     * The event's location comes from CreateKart.id of the same name as the registry entry, so one
     * string such as "kart_idle" names both. Variable range means the audible distance follows the
     * played volume.
     */
    private static Supplier<SoundEvent> register(String name) {
        return Services.REGISTRY.register(
            BuiltInRegistries.SOUND_EVENT,
            name,
            () -> SoundEvent.createVariableRangeEvent(CreateKart.id(name))
        );
    }

    public static void init() {
        // Intentionally empty. Referencing this class forces registration.
    }
}
