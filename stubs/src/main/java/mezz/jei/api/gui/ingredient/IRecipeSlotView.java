// Stand-in for JEI's IRecipeSlotView: the real JEI cannot be had here.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotView {
    Optional<ItemStack> getDisplayedItemStack();

    int getX();

    int getY();
}
