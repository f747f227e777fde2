/*
 * Registers the mod's creative tab. Its title, icon and contents are all built inside the
 * registration factory from ModBlocks and ModItems suppliers, so those suppliers must yield their
 * entries by the time the factory or the display callback runs.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.ralvanor.createkart.platform.Services;

public final class ModTabs {
    /**
     * Placed in the top row at column 0, titled by a translation key, with the kart motor block as
     * icon. The display callback accepts entries in the order they appear in the tab, and only
     * these appear: the tire packs, assembly stages, incomplete kart and crumb blocks are never
     * added.
     */
    public static final Supplier<CreativeModeTab> CREATE_KARTTAB = Services.REGISTRY.register(
        BuiltInRegistries.CREATIVE_MODE_TAB,
        "create_karttab",
        () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
            .title(Component.translatable("item_group.create_kart.create_karttab"))
            .icon(() -> new ItemStack(ModBlocks.KART_MOTOR.get()))
            .displayItems((parameters, tabData) -> {
                // Block entries go through asItem() to get the item registered for each block.
                tabData.accept(ModBlocks.CHASSIE.get().asItem());
                tabData.accept(ModBlocks.ROUE.get().asItem());
                tabData.accept(ModBlocks.PARCHOQUE.get().asItem());
                tabData.accept(ModBlocks.SIEGE.get().asItem());
                tabData.accept(ModBlocks.ECHAPEMENT.get().asItem());
                tabData.accept(ModBlocks.KART_MOTOR.get().asItem());
                tabData.accept(ModItems.PIECEOFTRAINCASING.get());
                // Karts are listed from white through the greys and black to brown, then warm to
                // cool colours, not in their declaration order in ModItems.
                tabData.accept(ModItems.KART_WHITE.get());
                tabData.accept(ModItems.KART_LIGHT_GRAY.get());
                tabData.accept(ModItems.KART_GRAY.get());
                tabData.accept(ModItems.KART_BLACK.get());
                tabData.accept(ModItems.KART_BROWN.get());
                tabData.accept(ModItems.KART_RED.get());
                tabData.accept(ModItems.KART_ORANGE.get());
                tabData.accept(ModItems.KART_YELLOW.get());
                tabData.accept(ModItems.KART_LIME.get());
                tabData.accept(ModItems.KART_GREEN.get());
                tabData.accept(ModItems.KART_CYAN.get());
                tabData.accept(ModItems.KART_LIGHT_BLUE.get());
                tabData.accept(ModItems.KART_BLUE.get());
                tabData.accept(ModItems.KART_PURPLE.get());
                tabData.accept(ModItems.KART_MAGENTA.get());
                tabData.accept(ModItems.KART_PINK.get());
                tabData.accept(ModItems.SUPER_ICE.get());
                tabData.accept(ModItems.GLUE_APPLICATOR.get());
            })
            .build()
    );

    private ModTabs() {
    }

    public static void init() {
        // Intentionally empty. Referencing this class forces registration.
    }
}
