/*
 * Routes shared registrations into NeoForge deferred registers, creating the register for a
 * registry on its first use and handing back its deferred holder as a supplier.
 */
package net.ralvanor.createkart.neoforge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.platform.RegistryHelper;

/**
 * One DeferredRegister per registry; the mod's start adds every one of them to the mod bus.
 */
public final class NeoForgeRegistryHelper implements RegistryHelper {
    /**
     * Insertion-ordered and static, so registers join the bus in first-use order and are shared by
     * every instance.
     */
    private static final Map<Registry<?>, DeferredRegister<?>> REGISTERS = new LinkedHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T, I extends T> Supplier<I> register(Registry<T> registry, String id, Supplier<I> supplier) {
        // The cast holds because each entry was created for the registry that keys it.
        DeferredRegister<T> register = (DeferredRegister<T>) REGISTERS.computeIfAbsent(registry,
            key -> DeferredRegister.create(registry, CreateKart.MODID));
        return register.register(id, supplier);
    }

    static void registerAll(IEventBus modBus) {
        REGISTERS.values().forEach(register -> register.register(modBus));
    }
}
