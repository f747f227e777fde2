// Stand-in for JEI's IJeiHelpers: the real JEI cannot be had here.
package mezz.jei.api.helpers;

import java.util.Optional;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.resources.ResourceLocation;

public interface IJeiHelpers {
    Optional<RecipeType<?>> getRecipeType(ResourceLocation uid);
}
