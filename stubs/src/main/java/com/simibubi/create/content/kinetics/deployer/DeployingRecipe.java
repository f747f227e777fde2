// Stand-in for Create's deploying recipe: the real Create cannot be had here.
package com.simibubi.create.content.kinetics.deployer;

import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

// Ingredient 0 is the item on the belt, ingredient 1 the item the deployer holds.
public class DeployingRecipe implements Recipe<RecipeInput> {
    public static final MapCodec<DeployingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(DeployingRecipe::ingredientList),
            ProcessingOutput.CODEC.listOf().fieldOf("results").forGetter(DeployingRecipe::getResults),
            Codec.BOOL.optionalFieldOf("keep_held_item", false).forGetter(DeployingRecipe::shouldKeepHeldItem)
    ).apply(instance, DeployingRecipe::new));

    private final List<Ingredient> ingredients;
    private final List<ProcessingOutput> results;
    private final boolean keepHeldItem;

    public DeployingRecipe(List<Ingredient> ingredients, List<ProcessingOutput> results, boolean keepHeldItem) {
        this.ingredients = List.copyOf(ingredients);
        this.results = List.copyOf(results);
        this.keepHeldItem = keepHeldItem;
    }

    private List<Ingredient> ingredientList() {
        return ingredients;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.addAll(ingredients);
        return list;
    }

    public List<ProcessingOutput> getResults() {
        return results;
    }

    public boolean shouldKeepHeldItem() {
        return keepHeldItem;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return results.isEmpty() ? ItemStack.EMPTY : results.get(0).stack();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AllRecipeTypes.DEPLOYING_SERIALIZER;
    }

    @Override
    public RecipeType<?> getType() {
        return AllRecipeTypes.DEPLOYING;
    }
}
