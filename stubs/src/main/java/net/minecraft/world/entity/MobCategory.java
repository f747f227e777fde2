// Stand-in for Minecraft's MobCategory: the real game cannot be had here.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
