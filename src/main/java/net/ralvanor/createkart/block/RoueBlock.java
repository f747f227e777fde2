/*
 * A wooden tire part with a small centred box; it cannot be placed above a tall tire stack, and
 * every item click on it goes to the tire-stack procedure.
 */
package net.ralvanor.createkart.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralvanor.createkart.procedures.TireStackProcedures;

/**
 * A single tire. Clicking it with a tire turns it into a stack of two.
 */
public class RoueBlock extends KartPartBlock {

    /** The first tier of a tire stack. */
    private static final VoxelShape SHAPE = box(4.4, 0, 4.4, 11.6, 4.76, 11.6);

    public RoueBlock() {
        // The box spans 4.4 to 11.6 pixels on x and z, 7.2 wide and centred, and 4.76 high; the
        // same box fills all four shape slots.
        super(SoundType.WOOD, SHAPE, SHAPE, SHAPE, SHAPE);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Placement checks this, so a tire aimed above a tall stack is refused.
        return !TireStackBlock.isAboveTallStack(level, pos);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemstack, BlockState blockstate, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        TireStackProcedures.addTire(level, pos, player, 1);
        // SUCCESS consumes the click whatever the procedure did.
        return ItemInteractionResult.SUCCESS;
    }
}
