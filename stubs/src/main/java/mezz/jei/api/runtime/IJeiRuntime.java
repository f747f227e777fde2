// Stand-in for JEI's IJeiRuntime: the real JEI cannot be had here.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {
    IRecipeManager getRecipeManager();
}
