// Stand-in for JEI's IRecipeCategory: the real JEI cannot be had here.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public interface IRecipeCategory<T> {
    RecipeType<T> getRecipeType();

    Component getTitle();

    int getWidth();

    int getHeight();

    IRecipeSlotsView getSlots(T recipe);

    void draw(T recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY);
}
