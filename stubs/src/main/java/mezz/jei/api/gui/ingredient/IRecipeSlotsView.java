// Stand-in for JEI's IRecipeSlotsView: the real JEI cannot be had here.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();
}
