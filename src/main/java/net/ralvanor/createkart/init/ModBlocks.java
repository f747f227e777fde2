/*
 * Declares the kart blocks, each registered into the block registry through Services.REGISTRY by a
 * static field initializer, so all of them are requested in declaration order when the class is
 * initialized, which init() triggers. Each field keeps the returned supplier for the item, block
 * entity and tab classes to read. Most entries pass a constructor or factory method. The tire
 * packs come from Services.PLATFORM.tireStackBlock with 2, 3 or 4, matching the name suffix, and
 * the two crumb blocks share one local factory.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.ralvanor.createkart.block.GlueApplicatorBlock;
import net.ralvanor.createkart.block.KartMotorBlock;
import net.ralvanor.createkart.block.KartPartBlock;
import net.ralvanor.createkart.block.RoueBlock;
import net.ralvanor.createkart.block.SiegeBlock;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.platform.Services;

public final class ModBlocks {
    public static final Supplier<KartMotorBlock> KART_MOTOR = register("kart_motor", KartMotorBlock::new);
    public static final Supplier<RoueBlock> ROUE = register("roue", RoueBlock::new);
    public static final Supplier<TireStackBlock> ROUE_PACK_2 = register("roue_pack_2", () -> Services.PLATFORM.tireStackBlock(2));
    public static final Supplier<TireStackBlock> ROUE_PACK_3 = register("roue_pack_3", () -> Services.PLATFORM.tireStackBlock(3));
    public static final Supplier<TireStackBlock> ROUE_PACK_4 = register("roue_pack_4", () -> Services.PLATFORM.tireStackBlock(4));
    public static final Supplier<KartPartBlock> ECHAPEMENT = register("echapement", KartPartBlock::exhaust);
    public static final Supplier<SiegeBlock> SIEGE = register("siege", SiegeBlock::new);
    public static final Supplier<KartPartBlock> PARCHOQUE = register("parchoque", KartPartBlock::bumper);
    public static final Supplier<KartPartBlock> CHASSIE = register("chassie", KartPartBlock::chassis);
    public static final Supplier<GlueApplicatorBlock> GLUE_APPLICATOR = register("glue_applicator", GlueApplicatorBlock::new);
    /**
     * Both crumb entries pass the method reference rather than a built block, so each registration
     * gets its own Block instance and none is shared.
     */
    public static final Supplier<Block> WHEEL_CRUMBS_GREEN = register("wheel_crumbs_green", ModBlocks::crumbs);
    public static final Supplier<Block> WHEEL_CRUMBS_BLUE = register("wheel_crumbs_blue", ModBlocks::crumbs);

    private ModBlocks() {
    }

    /**
     * Builds a plain block that drops no loot, breaks instantly and does not occlude neighbouring
     * faces, returning a new instance on every call.
     */
    private static Block crumbs() {
        return new Block(BlockBehaviour.Properties.of()
            .noLootTable()
            .instabreak()
            .noOcclusion());
    }

    /**
     * The raw Registry cast lets a Supplier<B> for any Block subtype go to a registry typed for
     * Block. The result comes back unchecked as Supplier<B>, so callers get the exact subtype
     * without casting.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <B extends Block> Supplier<B> register(String name, Supplier<B> factory) {
        return Services.REGISTRY.register((Registry) BuiltInRegistries.BLOCK, name, factory);
    }

    public static void init() {
        // Intentionally empty. Referencing this class forces registration.
    }
}
