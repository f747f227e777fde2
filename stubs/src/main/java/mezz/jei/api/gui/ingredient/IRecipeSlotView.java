// Stand-in for JEI's IRecipeSlotView: the real JEI cannot be had here.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotView {
    List<ItemStack> getItemStacks();

    default Optional<ItemStack> getDisplayedItemStack() {
        return getItemStacks().stream().findFirst();
    }

    int getX();

    int getY();
}
