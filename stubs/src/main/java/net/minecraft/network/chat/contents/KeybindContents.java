// Stand-in for Minecraft's KeybindContents: the real game cannot be had here.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public class KeybindContents implements ComponentContents {
    private final String name;

    public KeybindContents(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String resolve() {
        return KeybindResolver.resolve(name).getString();
    }

    @Override
    public String toString() {
        return "keybind{" + name + "}";
    }
}
