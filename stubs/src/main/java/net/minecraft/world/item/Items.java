// Stand-in for Minecraft's Items: the real game cannot be had here.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item COAL_BLOCK = register("coal_block", new BlockItem(Blocks.COAL_BLOCK, new Item.Properties()));
    public static final Item COAL = register("coal", new Item(new Item.Properties()));
    public static final Item CHARCOAL = register("charcoal", new Item(new Item.Properties()));
    /**
     * A plain Item, so using it does nothing; the game's armor stand item places an armor stand
     * entity.
     */
    public static final Item ARMOR_STAND = register("armor_stand", new Item(new Item.Properties().stacksTo(16)));

    // the 16 dyes, minecraft:<colour>_dye
    static {
        for (DyeColor color : DyeColor.values()) {
            register(color.getSerializedName() + "_dye", new DyeItem(color, new Item.Properties()));
        }
    }

    public static final Item CYAN_DYE = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("cyan_dye"));
    public static final Item PURPLE_DYE = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("purple_dye"));

    private Items() {
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
