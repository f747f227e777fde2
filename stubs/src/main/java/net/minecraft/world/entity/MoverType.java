// Stand-in for Minecraft's MoverType: the real game cannot be had here.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
