// Stand-in for Minecraft's AdvancementHolder: the real game cannot be had here.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
}
