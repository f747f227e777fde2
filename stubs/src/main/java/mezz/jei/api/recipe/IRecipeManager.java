// Stand-in for JEI's IRecipeManager: the real JEI cannot be had here.
package mezz.jei.api.recipe;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface IRecipeManager {
    Optional<RecipeType<?>> getRecipeType(ResourceLocation uid);

    <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> recipes);
}
