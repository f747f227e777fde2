/*
 * Seat block: a KartPartBlock with one thin pad shape for every facing, which seats the player
 * through SeatEntity when used without an item.
 */
package net.ralvanor.createkart.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralvanor.createkart.entity.SeatEntity;

/**
 * Kart seat block. Right-clicking the block seats the player on it, unless the player is
 * sneaking, already seated, or the seat is occupied.
 */
public class SiegeBlock extends KartPartBlock {

    private static final VoxelShape SHAPE = box(1.0, 0.0, 1.0, 15.0, 3.0, 15.0);

    public SiegeBlock() {
        super(SoundType.WOOL, SHAPE, SHAPE, SHAPE, SHAPE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // These checks run on both sides, so client and server agree on PASS and leave the
        // interaction to other handling.
        if (player.isShiftKeyDown()
                || player.getVehicle() instanceof SeatEntity
                || SeatEntity.isOccupied(level, pos)) {
            return InteractionResult.PASS;
        }
        // Only the server calls sitDown; sidedSuccess returns SUCCESS on the client and CONSUME on
        // the server.
        if (!level.isClientSide) {
            SeatEntity.sitDown(level, pos, player);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
