// Stand-in for NeoForge's RegisterEvent: the real loader cannot be had here.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public Registry<?> getRegistry() {
        return registry;
    }

    public <T> void register(Registry<T> registry, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registry == this.registry) {
            Registry.register(registry, name, valueSupplier.get());
        }
    }
}
