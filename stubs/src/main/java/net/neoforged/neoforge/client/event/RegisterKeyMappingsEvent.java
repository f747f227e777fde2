// Stand-in for NeoForge's RegisterKeyMappingsEvent: the real loader cannot be had here.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final List<KeyMapping> keyMappings = new ArrayList<>();

    public void register(KeyMapping key) {
        keyMappings.add(key);
    }

    /**
     * Not in the real event; mappings only collect here.
     */
    public List<KeyMapping> getKeyMappings() {
        return keyMappings;
    }
}
