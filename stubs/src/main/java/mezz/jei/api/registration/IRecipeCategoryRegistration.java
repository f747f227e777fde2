// Stand-in for JEI's IRecipeCategoryRegistration: the real JEI cannot be had here.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory<?>... categories);
}
