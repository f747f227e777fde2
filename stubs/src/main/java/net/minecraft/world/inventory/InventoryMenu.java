// Stand-in for Minecraft's InventoryMenu: the real game cannot be had here.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;

public class InventoryMenu {
    private final Container craftSlots = new SimpleContainer(4);

    public Container getCraftSlots() {
        return craftSlots;
    }
}
