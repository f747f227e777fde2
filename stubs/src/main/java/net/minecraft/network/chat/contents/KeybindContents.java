// Stand-in for Minecraft's KeybindContents: the real game cannot be had here.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

// With no key resolver installed, a key mapping name shows as its translation.
public record KeybindContents(String name) implements ComponentContents {
    @Override
    public String resolve() {
        return Component.translatable(name).getString();
    }
}
