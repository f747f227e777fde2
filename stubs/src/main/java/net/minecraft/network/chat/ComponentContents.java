// Stand-in for Minecraft's ComponentContents: the real game cannot be had here.
package net.minecraft.network.chat;

public interface ComponentContents {
    // The text of this part alone, without siblings.
    String resolve();
}
