/*
 * A metal kart part that owns one block entity per placed motor; the animated render shape keeps
 * the game from drawing a baked block model, so only the block entity's renderer draws it.
 */
package net.ralvanor.createkart.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;

/**
 * Kart motor part. Its block entity is drawn by the GeckoLib motor renderer.
 */
public class KartMotorBlock extends KartPartBlock implements EntityBlock {

    public KartMotorBlock() {
        // Every shape slot gets the full cube, so the motor fills its whole block in any
        // direction.
        super(SoundType.METAL, Shapes.block(), Shapes.block(), Shapes.block(), Shapes.block());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new KartMotorTileEntity(pos, state);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
