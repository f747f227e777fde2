// Stand-in for Minecraft's Rarity: the real game cannot be had here.
package net.minecraft.world.item;

public enum Rarity {
    COMMON
}
