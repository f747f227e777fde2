// Stand-in for Minecraft's KeybindResolver: the real game cannot be had here.
package net.minecraft.network.chat.contents;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class KeybindResolver {
    // Until the client installs its own, a key mapping name shows as its translation.
    private static Function<String, Supplier<Component>> keyResolver = name -> () -> Component.translatable(name);

    public static void setKeyResolver(Function<String, Supplier<Component>> resolver) {
        keyResolver = resolver;
    }

    static Component resolve(String name) {
        return keyResolver.apply(name).get();
    }
}
