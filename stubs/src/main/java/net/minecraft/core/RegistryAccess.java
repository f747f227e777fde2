// Stand-in for Minecraft's RegistryAccess: the real game cannot be had here.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    // Looks registries up by name in a registry of registries.
    static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                ResourceLocation id = key.location();
                return registries.containsKey(id) ? Optional.of((Registry<E>) registries.get(id)) : Optional.empty();
            }
        };
    }
}
