// Stand-in for JEI's IRecipeRegistration: the real JEI cannot be had here.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    IJeiHelpers getJeiHelpers();

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
