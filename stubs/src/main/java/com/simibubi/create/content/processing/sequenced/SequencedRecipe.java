// Stand-in for Create's SequencedRecipe (one step of a sequenced assembly): the real Create cannot be had here.
package com.simibubi.create.content.processing.sequenced;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.crafting.Recipe;

public class SequencedRecipe<T extends Recipe<?>> {
    public static final Codec<SequencedRecipe<?>> CODEC =
            Recipe.CODEC.xmap(SequencedRecipe::new, SequencedRecipe::getRecipe);

    private final T recipe;

    public SequencedRecipe(T recipe) {
        this.recipe = recipe;
    }

    public T getRecipe() {
        return recipe;
    }
}
