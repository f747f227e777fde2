// Stand-in for Create's sequenced assembly recipe: the real Create cannot be had here.
package com.simibubi.create.content.processing.sequenced;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.Create;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class SequencedAssemblyRecipe implements Recipe<RecipeInput> {
    public static final RecipeType<SequencedAssemblyRecipe> TYPE = RecipeType.simple(Create.asResource("sequenced_assembly"));
    public static final MapCodec<SequencedAssemblyRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(SequencedAssemblyRecipe::getIngredient),
            ProcessingOutput.CODEC.fieldOf("transitional_item").forGetter(r -> r.transitionalItem),
            SequencedRecipe.CODEC.listOf().fieldOf("sequence").forGetter(SequencedAssemblyRecipe::getSequence),
            ProcessingOutput.CODEC.listOf().fieldOf("results").forGetter(r -> r.results),
            Codec.INT.optionalFieldOf("loops", 1).forGetter(SequencedAssemblyRecipe::getLoops)
    ).apply(instance, SequencedAssemblyRecipe::new));
    public static final RecipeSerializer<SequencedAssemblyRecipe> SERIALIZER = () -> CODEC;

    private final Ingredient ingredient;
    private final ItemStack transitionalItem;
    private final List<SequencedRecipe<?>> sequence;
    /**
     * These results are plain stacks with no weights, and getResultItem always gives the first.
     * Create keeps them as a pool of chance-weighted outputs and rolls one when the assembly
     * finishes.
     */
    private final List<ItemStack> results;
    private final int loops;

    public SequencedAssemblyRecipe(Ingredient ingredient, ItemStack transitionalItem,
                                   List<SequencedRecipe<?>> sequence, List<ItemStack> results, int loops) {
        this.ingredient = ingredient;
        this.transitionalItem = transitionalItem;
        this.sequence = sequence;
        this.results = results;
        this.loops = loops;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public ItemStack getTransitionalItem() {
        return transitionalItem.copy();
    }

    public List<SequencedRecipe<?>> getSequence() {
        return sequence;
    }

    public int getLoops() {
        return loops;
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
