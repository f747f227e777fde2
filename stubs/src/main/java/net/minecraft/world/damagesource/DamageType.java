// Stand-in for Minecraft's DamageType: the real game cannot be had here.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
