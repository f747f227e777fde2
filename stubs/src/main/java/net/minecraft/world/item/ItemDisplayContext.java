// Stand-in for Minecraft's ItemDisplayContext: the real game cannot be had here.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIRST_PERSON_RIGHT_HAND
}
