// Stand-in for Create's sequenced assembly recipe: the real Create cannot be had here.
package com.simibubi.create.content.processing.sequenced;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class SequencedAssemblyRecipe implements Recipe<RecipeInput> {
    public static final MapCodec<SequencedAssemblyRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(SequencedAssemblyRecipe::getIngredient),
            ProcessingOutput.CODEC.fieldOf("transitional_item").forGetter(r -> r.transitionalItem),
            SequencedRecipe.CODEC.listOf().fieldOf("sequence").forGetter(SequencedAssemblyRecipe::getSequence),
            ProcessingOutput.CODEC.listOf().fieldOf("results").forGetter(r -> r.results),
            Codec.INT.optionalFieldOf("loops", 1).forGetter(SequencedAssemblyRecipe::getLoops)
    ).apply(instance, SequencedAssemblyRecipe::new));

    private final Ingredient ingredient;
    private final ProcessingOutput transitionalItem;
    private final List<SequencedRecipe<?>> sequence;
    private final List<ProcessingOutput> results;
    private final int loops;

    public SequencedAssemblyRecipe(Ingredient ingredient, ProcessingOutput transitionalItem,
                                   List<SequencedRecipe<?>> sequence, List<ProcessingOutput> results, int loops) {
        this.ingredient = ingredient;
        this.transitionalItem = transitionalItem;
        this.sequence = List.copyOf(sequence);
        this.results = List.copyOf(results);
        this.loops = loops;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public ItemStack getTransitionalItem() {
        return transitionalItem.stack();
    }

    public List<SequencedRecipe<?>> getSequence() {
        return sequence;
    }

    public int getLoops() {
        return loops;
    }

    // Steps to go through before the result is given.
    public int totalSteps() {
        return sequence.size() * loops;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(ingredient);
        for (SequencedRecipe<?> step : sequence) {
            List<Ingredient> stepIngredients = step.getRecipe().getIngredients();
            list.addAll(stepIngredients.subList(Math.min(1, stepIngredients.size()), stepIngredients.size()));
        }
        return list;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return results.isEmpty() ? ItemStack.EMPTY : results.get(0).stack();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AllRecipeTypes.SEQUENCED_ASSEMBLY_SERIALIZER;
    }

    @Override
    public RecipeType<?> getType() {
        return AllRecipeTypes.SEQUENCED_ASSEMBLY;
    }
}
