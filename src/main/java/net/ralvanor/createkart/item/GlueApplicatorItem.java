/*
 * Block item for the glue applicator block, whose tooltip comes entirely from
 * GlueTooltips.describe under the block.create_kart.glue_applicator key base.
 */
package net.ralvanor.createkart.item;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class GlueApplicatorItem extends BlockItem {
   public GlueApplicatorItem(Block block) {
      super(block, new Item.Properties());
   }

    @Override
    public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        // With Shift held, keys such as block.create_kart.glue_applicator.tooltip.summary are
        // read; otherwise only the hold-Shift prompt is added.
        GlueTooltips.describe("block.create_kart.glue_applicator", list, Screen.hasShiftDown());
    }
}
