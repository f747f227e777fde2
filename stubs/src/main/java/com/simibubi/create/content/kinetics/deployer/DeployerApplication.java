// Stand-in for Create's deployer applying a deploying step to an item: the real Create cannot be had here.
package com.simibubi.create.content.kinetics.deployer;

import java.util.List;
import java.util.Optional;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.Create;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyProgress;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

public final class DeployerApplication {
    private DeployerApplication() {
    }

    // Applies the next deploying step of a sequenced assembly to one item of target, using held as the
    // deployer's item (used up unless the step keeps it). Returns the new item, or empty when no step applies.
    public static ItemStack applyNextStep(RecipeManager recipes, ItemStack target, ItemStack held) {
        Optional<RecipeHolder<SequencedAssemblyRecipe>> found = findAssembly(recipes, target, held);
        if (found.isEmpty()) return ItemStack.EMPTY;
        RecipeHolder<SequencedAssemblyRecipe> holder = found.get();
        SequencedAssemblyRecipe recipe = holder.value();

        int step = currentStep(holder, target);
        DeployingRecipe deploying = (DeployingRecipe) recipe.getSequence().get(step % recipe.getSequence().size()).getRecipe();
        if (!deploying.shouldKeepHeldItem()) held.shrink(1);

        int next = step + 1;
        if (next >= recipe.totalSteps()) {
            return recipe.getResultItem(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)).copy();
        }
        ItemStack result = recipe.getTransitionalItem().copyWithCount(1);
        result.set(Create.SEQUENCED_ASSEMBLY,
                new SequencedAssemblyProgress(holder.id(), next, (float) next / recipe.totalSteps()));
        return result;
    }

    // The item the next deploying step of target needs, or empty when target is not being assembled.
    public static ItemStack nextPart(RecipeManager recipes, ItemStack target) {
        for (RecipeHolder<SequencedAssemblyRecipe> holder : candidates(recipes, target)) {
            Ingredient part = partOf(holder.value(), currentStep(holder, target));
            if (part != null && part.getItems().length > 0) return part.getItems()[0];
        }
        return ItemStack.EMPTY;
    }

    private static Optional<RecipeHolder<SequencedAssemblyRecipe>> findAssembly(RecipeManager recipes, ItemStack target,
                                                                                ItemStack held) {
        for (RecipeHolder<SequencedAssemblyRecipe> holder : candidates(recipes, target)) {
            Ingredient part = partOf(holder.value(), currentStep(holder, target));
            if (part != null && part.test(held)) return Optional.of(holder);
        }
        return Optional.empty();
    }

    // An item carrying the component goes on with its recipe; any other item starts a recipe it is the input of.
    private static List<RecipeHolder<SequencedAssemblyRecipe>> candidates(RecipeManager recipes, ItemStack target) {
        SequencedAssemblyProgress progress = target.get(Create.SEQUENCED_ASSEMBLY);
        List<RecipeHolder<SequencedAssemblyRecipe>> all = recipes.getAllRecipesFor(AllRecipeTypes.SEQUENCED_ASSEMBLY);
        if (progress != null) {
            return all.stream().filter(h -> h.id().equals(progress.id())
                    && ItemStack.isSameItem(h.value().getTransitionalItem(), target)).toList();
        }
        return all.stream().filter(h -> h.value().getIngredient().test(target)).toList();
    }

    private static int currentStep(RecipeHolder<SequencedAssemblyRecipe> holder, ItemStack target) {
        SequencedAssemblyProgress progress = target.get(Create.SEQUENCED_ASSEMBLY);
        return progress != null && progress.id().equals(holder.id()) ? progress.step() : 0;
    }

    // The deployer's ingredient of the given step, or null when that step is not a deploying step.
    private static Ingredient partOf(SequencedAssemblyRecipe recipe, int step) {
        if (recipe.getSequence().isEmpty() || step >= recipe.totalSteps()) return null;
        Object stepRecipe = recipe.getSequence().get(step % recipe.getSequence().size()).getRecipe();
        if (!(stepRecipe instanceof DeployingRecipe deploying) || deploying.getIngredients().size() < 2) return null;
        return deploying.getIngredients().get(1);
    }
}
