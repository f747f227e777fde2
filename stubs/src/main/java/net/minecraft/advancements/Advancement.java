// Stand-in for Minecraft's Advancement: the real game cannot be had here.
package net.minecraft.advancements;

public record Advancement(AdvancementRequirements requirements) {
}
