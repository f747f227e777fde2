// Stand-in for Minecraft's MobSpawnType: the real game cannot be had here.
package net.minecraft.world.entity;

public enum MobSpawnType {
    MOB_SUMMONED
}
