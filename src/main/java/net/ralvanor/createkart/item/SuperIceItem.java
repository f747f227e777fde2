/*
 * Damageable item with a maximum damage of 99, whose tooltip comes from GlueTooltips.describe
 * under the item.create_kart.super_ice key base.
 */
package net.ralvanor.createkart.item;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class SuperIceItem extends Item {
	public SuperIceItem() {
		super(new Item.Properties().durability(99));
	}

    @Override
    public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        // With Shift up, only the hold-Shift prompt is added.
        GlueTooltips.describe("item.create_kart.super_ice", list, Screen.hasShiftDown());
    }
}
