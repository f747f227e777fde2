/*
 * Registers the kart motor block entity type under "kart_motor" when the class is first
 * initialized, which init() triggers, binding KartMotorTileEntity's constructor to the block held
 * in ModBlocks.KART_MOTOR.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;
import net.ralvanor.createkart.platform.Services;

public final class ModBlockEntities {
    public static final Supplier<BlockEntityType<KartMotorTileEntity>> KART_MOTOR =
        Services.REGISTRY.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            "kart_motor",
            () -> Services.PLATFORM.blockEntityType(
                KartMotorTileEntity::new,
                ModBlocks.KART_MOTOR.get()
            )
        );

    private ModBlockEntities() {
    }

    public static void init() {
        // Intentionally empty. Referencing this class forces BE registration.
    }
}
