/*
 * Registers the mod's items into the item registry when the class initializes, keeping each
 * returned supplier in a field. Block items come from block(), which wraps a ModBlocks supplier in
 * a plain BlockItem. The motor and glue applicator use their own item classes built around their
 * blocks, and the remaining items stand alone. Reading a ModBlocks field directly, as the block()
 * lines do, initializes ModBlocks first. So unless ModBlocks was already initialized, its
 * registrations are requested after the KART_MOTOR item's and before the ROUE item's.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.ralvanor.createkart.item.GlueApplicatorItem;
import net.ralvanor.createkart.item.IncompleteKartItem;
import net.ralvanor.createkart.item.KartAssemblyItem;
import net.ralvanor.createkart.item.KartItem;
import net.ralvanor.createkart.item.KartMotorDisplayItem;
import net.ralvanor.createkart.item.PieceoftraincasingItem;
import net.ralvanor.createkart.item.SuperIceItem;
import net.ralvanor.createkart.platform.Services;

public final class ModItems {
    /**
     * Not made with block(): the motor block is wrapped in KartMotorDisplayItem, and
     * ModBlocks.KART_MOTOR is read only when this factory runs.
     */
    public static final Supplier<Item> KART_MOTOR = register("kart_motor", () ->
        new KartMotorDisplayItem(ModBlocks.KART_MOTOR.get(), new Item.Properties())
    );
    /**
     * Each block item uses the same registry name as its block, e.g. "roue" for ModBlocks.ROUE.
     */
    public static final Supplier<Item> ROUE = block("roue", ModBlocks.ROUE);
    public static final Supplier<Item> ROUE_PACK_2 = block("roue_pack_2", ModBlocks.ROUE_PACK_2);
    public static final Supplier<Item> ROUE_PACK_3 = block("roue_pack_3", ModBlocks.ROUE_PACK_3);
    public static final Supplier<Item> ROUE_PACK_4 = block("roue_pack_4", ModBlocks.ROUE_PACK_4);
    public static final Supplier<Item> ECHAPEMENT = block("echapement", ModBlocks.ECHAPEMENT);
    public static final Supplier<Item> SIEGE = block("siege", ModBlocks.SIEGE);
    public static final Supplier<Item> PARCHOQUE = block("parchoque", ModBlocks.PARCHOQUE);
    public static final Supplier<Item> CHASSIE = block("chassie", ModBlocks.CHASSIE);
    /**
     * There are sixteen kart colours, one per field. Each KartItem gets the colour name used in
     * its registry name and a hex int constant, e.g. "red" with 0xB1060F under "kart_red".
     */
    public static final Supplier<Item> KART_RED = register("kart_red", () -> new KartItem("red", 0xB1060F));
    public static final Supplier<Item> KART_BLUE = register("kart_blue", () -> new KartItem("blue", 0x075A8E));
    public static final Supplier<Item> KART_GREEN = register("kart_green", () -> new KartItem("green", 0x239342));
    public static final Supplier<Item> KART_YELLOW = register("kart_yellow", () -> new KartItem("yellow", 0xEEDA78));
    public static final Supplier<Item> KART_BLACK = register("kart_black", () -> new KartItem("black", 0x1E1F22));
    public static final Supplier<Item> KART_WHITE = register("kart_white", () -> new KartItem("white", 0xF1F1F1));
    public static final Supplier<Item> KART_ORANGE = register("kart_orange", () -> new KartItem("orange", 0xCE6F43));
    public static final Supplier<Item> KART_MAGENTA = register("kart_magenta", () -> new KartItem("magenta", 0xB55396));
    public static final Supplier<Item> KART_LIGHT_BLUE = register("kart_light_blue", () -> new KartItem("light_blue", 0x31A1DE));
    public static final Supplier<Item> KART_LIME = register("kart_lime", () -> new KartItem("lime", 0x38A03B));
    public static final Supplier<Item> KART_PINK = register("kart_pink", () -> new KartItem("pink", 0xC77DBB));
    public static final Supplier<Item> KART_GRAY = register("kart_gray", () -> new KartItem("gray", 0x393B40));
    public static final Supplier<Item> KART_LIGHT_GRAY = register("kart_light_gray", () -> new KartItem("light_gray", 0x949494));
    public static final Supplier<Item> KART_CYAN = register("kart_cyan", () -> new KartItem("cyan", 0x0BC4D0));
    public static final Supplier<Item> KART_PURPLE = register("kart_purple", () -> new KartItem("purple", 0x640162));
    public static final Supplier<Item> KART_BROWN = register("kart_brown", () -> new KartItem("brown", 0x654321));
    /**
     * Ten assembly stages numbered 1 to 10, each IncompleteKartItem given a key string: 1roue to
     * 4roue for stages 1 to 4, parchoque for 5, siege for 6, and 1_echappement to 4_echappement
     * for 7 to 10.
     */
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_1 = register("incomplete_kart_stage_1", () -> new IncompleteKartItem("1roue"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_2 = register("incomplete_kart_stage_2", () -> new IncompleteKartItem("2roue"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_3 = register("incomplete_kart_stage_3", () -> new IncompleteKartItem("3roue"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_4 = register("incomplete_kart_stage_4", () -> new IncompleteKartItem("4roue"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_5 = register("incomplete_kart_stage_5", () -> new IncompleteKartItem("parchoque"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_6 = register("incomplete_kart_stage_6", () -> new IncompleteKartItem("siege"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_7 = register("incomplete_kart_stage_7", () -> new IncompleteKartItem("1_echappement"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_8 = register("incomplete_kart_stage_8", () -> new IncompleteKartItem("2_echappement"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_9 = register("incomplete_kart_stage_9", () -> new IncompleteKartItem("3_echappement"));
    public static final Supplier<Item> INCOMPLETE_KART_STAGE_10 = register("incomplete_kart_stage_10", () -> new IncompleteKartItem("4_echappement"));
    /**
     * INCOMPLETE_KART is a separate KartAssemblyItem, not one of the numbered stages.
     */
    public static final Supplier<Item> INCOMPLETE_KART = register("incomplete_kart", KartAssemblyItem::new);
    /**
     * The field name differs from the registry name piece_of_train_casing, and lookups by id must
     * use the latter.
     */
    public static final Supplier<Item> PIECEOFTRAINCASING = register("piece_of_train_casing", PieceoftraincasingItem::new);
    public static final Supplier<Item> SUPER_ICE = register("super_ice", SuperIceItem::new);
    /**
     * Like the motor, the glue applicator item wraps its block in its own class rather than going
     * through block(). It reads ModBlocks.GLUE_APPLICATOR only when the factory runs.
     */
    public static final Supplier<Item> GLUE_APPLICATOR = register("glue_applicator", () -> new GlueApplicatorItem(ModBlocks.GLUE_APPLICATOR.get()));

    private ModItems() {
    }

    /**
     * The raw cast lets the Supplier<Item> be registered without its generic type matching the
     * registry's exactly, with the unchecked warnings suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Supplier<Item> register(String name, Supplier<Item> factory) {
        return Services.REGISTRY.register((Registry) BuiltInRegistries.ITEM, name, factory);
    }

    /**
     * Takes the block as a supplier and calls get() inside the item factory, so the block is
     * looked up when the item is created, not when the field is initialized.
     */
    private static Supplier<Item> block(String name, Supplier<? extends Block> block) {
        return register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void init() {
        // Intentionally empty. Referencing this class forces registration.
    }
}
