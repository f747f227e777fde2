// Stand-in for Create's deployer applying a deploying step to an item: the real Create cannot be had here.
package com.simibubi.create.content.kinetics.deployer;

import java.util.List;

import com.simibubi.create.Create;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyProgress;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedRecipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

public final class DeployerApplication {
    private DeployerApplication() {
    }

    // An item carrying the component goes on with its recipe, any other starts a recipe it is the input of.
    // Returns the new item, or empty when no step applies.
    public static ItemStack applyNextStep(RecipeManager recipes, ItemStack target, ItemStack held) {
        SequencedAssemblyProgress progress = target.get(Create.SEQUENCED_ASSEMBLY);
        int step = progress == null ? 0 : progress.step();
        for (RecipeHolder<SequencedAssemblyRecipe> holder : recipes.getAllRecipesFor(SequencedAssemblyRecipe.TYPE)) {
            SequencedAssemblyRecipe recipe = holder.value();
            boolean candidate = progress == null ? recipe.getIngredient().test(target)
                    : holder.id().equals(progress.id()) && ItemStack.isSameItem(recipe.getTransitionalItem(), target);
            List<SequencedRecipe<?>> sequence = recipe.getSequence();
            int total = sequence.size() * recipe.getLoops();
            if (!candidate || step >= total
                    || !(sequence.get(step % sequence.size()).getRecipe() instanceof DeployingRecipe deploying)
                    || deploying.getIngredients().size() < 2 || !deploying.getIngredients().get(1).test(held)) {
                continue;
            }
            if (!deploying.shouldKeepHeldItem()) held.shrink(1);
            int next = step + 1;
            if (next >= total) {
                return recipe.getResultItem(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)).copy();
            }
            ItemStack result = recipe.getTransitionalItem().copyWithCount(1);
            result.set(Create.SEQUENCED_ASSEMBLY, new SequencedAssemblyProgress(holder.id(), next, (float) next / total));
            return result;
        }
        return ItemStack.EMPTY;
    }
}
