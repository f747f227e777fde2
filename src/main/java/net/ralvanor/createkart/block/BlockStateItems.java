package net.ralvanor.createkart.block;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;

/**
 * Builds block items that carry a specific block state, written into the item's
 * {@link DataComponents#BLOCK_STATE} component.
 */
public final class BlockStateItems {

    private BlockStateItems() {}

    /** Write {@code tube} into {@code stack}'s block-state component. */
    public static void withTube(ItemStack stack, TubeContent tube) {
        // Built from EMPTY, so the component ends up holding only TUBE and replaces any
        // block-state properties the stack already had.
        stack.set(DataComponents.BLOCK_STATE,
                BlockItemStateProperties.EMPTY.with(GlueApplicatorBlock.TUBE, tube));
    }
}
