/*
 * Plain item with no behaviour of its own, stacking to 64 at common rarity.
 */
package net.ralvanor.createkart.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PieceoftraincasingItem extends Item {
	public PieceoftraincasingItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
