// Stand-in for Minecraft's EquipmentSlot: the real game cannot be had here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND
}
