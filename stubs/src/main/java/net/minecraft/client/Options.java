// Stand-in for Minecraft's Options: the real game cannot be had here.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
