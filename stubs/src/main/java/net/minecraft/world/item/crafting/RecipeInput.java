// Stand-in for Minecraft's RecipeInput: the real game cannot be had here.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
