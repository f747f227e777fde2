// Stand-in for Create's deploying recipe: the real Create cannot be had here.
package com.simibubi.create.content.kinetics.deployer;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.Create;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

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
    public static final RecipeType<DeployingRecipe> TYPE = RecipeType.simple(Create.asResource("deploying"));
    public static final MapCodec<DeployingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(r -> r.ingredients),
            ProcessingOutput.CODEC.listOf().fieldOf("results").forGetter(r -> r.results),
            Codec.BOOL.optionalFieldOf("keep_held_item", false).forGetter(DeployingRecipe::shouldKeepHeldItem)
    ).apply(instance, DeployingRecipe::new));
    public static final RecipeSerializer<DeployingRecipe> SERIALIZER = () -> CODEC;

    private final NonNullList<Ingredient> ingredients = NonNullList.create();
    /**
     * Results are plain item stacks in this stub, so getResultItem can only give the first one. In
     * Create, each result is a ProcessingOutput that also holds a chance of being produced, and
     * this stub drops that chance.
     */
    private final List<ItemStack> results;
    private final boolean keepHeldItem;

    public DeployingRecipe(List<Ingredient> ingredients, List<ItemStack> results, boolean keepHeldItem) {
        this.ingredients.addAll(ingredients);
        this.results = results;
        this.keepHeldItem = keepHeldItem;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return ingredients;
    }

    public boolean shouldKeepHeldItem() {
        return keepHeldItem;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return results.isEmpty() ? ItemStack.EMPTY : results.get(0).copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }
}
