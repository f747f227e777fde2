// Stand-in for Minecraft's Player: the real game cannot be had here.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu = new InventoryMenu();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /**
     * Only the instabuild flag is read; the game takes creative mode from the game mode.
     */
    public boolean isCreative() {
        return abilities.instabuild;
    }

    public boolean isLocalPlayer() {
        return false;
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
        return true;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println("[message] " + message.getString());
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity.interact(this, hand);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        // Any slot other than the main hand, armor slots included, reads the offhand here.
        return slot == EquipmentSlot.MAINHAND ? inventory.items.get(inventory.selected) : inventory.offhand.get(0);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // Unlike the game's drop, no throw velocity, pickup delay or thrower is set.
        return spawnItem(stack, getY() + getType().getDimensions().eyeHeight() - 0.3D);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
