/*
 * A horizontally facing block for a stack of tires, where each block object holds a fixed tire
 * count that sets its hit shape and how clicks are handled. The count selects one of three shape
 * sets, each turned to match the FACING state. Adding and removing tires goes through
 * TireStackProcedures, which gets the current count. A stack also cannot stand on top of a stack
 * that already holds MAX_TIRES.
 */
package net.ralvanor.createkart.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ralvanor.createkart.procedures.TireStackProcedures;

/**
 * The tire count is a field of the block object, not a block state, so stacks of different heights
 * are separate block objects that share only FACING.
 */
public class TireStackBlock extends Block {
    /**
     * Reuses the vanilla horizontal facing property, so FACING holds only NORTH, EAST, SOUTH or
     * WEST.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * The count picks the shape: 2 and 3 have their own shapes, and every other value falls
     * through to the four-box shape.
     */
    private final int tires;

    /**
     * Strength 1 is the destroy time and 10 the explosion resistance; noOcclusion and the
     * non-conductor predicate keep the shape from acting as a solid cube.
     */
    public TireStackBlock(int tires) {
        super(Properties.of()
                .ignitedByLava()
                .instrument(NoteBlockInstrument.BASS)
                .sound(SoundType.WOOD)
                .strength(1f, 10f)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false));
        this.tires = tires;
        // This only works because createBlockStateDefinition has already added FACING to
        // stateDefinition; setting a property the state lacks throws.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }
    public int getTires() {
        return tires;
    }

    /**
     * Looks only at the block straight below: any other block type, or a tire stack holding fewer
     * than MAX_TIRES, gives false.
     */
    public static boolean isAboveTallStack(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos.below()).getBlock() instanceof TireStackBlock tireStackBlock && tireStackBlock.tires == TireStackProcedures.MAX_TIRES;
    }

    /**
     * Together with the zero light block and the empty visual shape below, this lets light and
     * skylight pass through the stack without shading.
     */
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }
    /**
     * A stack with a full stack directly below it fails this check; any other support below,
     * including air, passes.
     */
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return !isAboveTallStack(level, pos);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Direction facing = state.getValue(FACING);

        // Coordinates are in sixteenths of a block. The four-box shape rises to 21.5, higher than
        // the block's top face at 16.
        return switch (tires) {
            // Each tire layer is offset one pixel from the one below. For NORTH the second box
            // spans z 5.4 to 12.6, a shift of +1 from the base's 4.4 to 11.6.
            case 2 -> switch (facing) {
                case NORTH -> Shapes.or(box(4.4, 0, 4.4, 11.6, 4.75, 11.6),
                        box(4.4, 4.75, 5.4, 11.6, 9.6, 12.6));
                case EAST ->
                        Shapes.or(box(4.4, 0, 4.4, 11.6, 4.75, 11.6),
                                box(3.4, 4.75, 4.4, 10.6, 9.6, 11.6));
                case WEST ->
                        Shapes.or(box(4.4, 0, 4.4, 11.6, 4.75, 11.6),
                                box(5.4, 4.75, 4.4, 12.6, 9.6, 11.6));
                // With FACING limited to the horizontal values, this default branch covers only
                // SOUTH.
                default -> Shapes.or(box(4.4, 0, 4.4, 11.6, 4.75, 11.6),
                        box(4.4, 4.75, 3.4, 11.6, 9.6, 10.6));
            };
            case 3 -> switch (facing) {
                case NORTH -> Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                        box(4.4, 4.76, 5.4, 11.6, 9.61, 12.6),
                        box(3.8, 9.61, 3.8, 11, 14.36, 11));
                case EAST ->
                        Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                                box(3.4, 4.76, 4.4, 10.6, 9.61, 11.6),
                                box(5, 9.61, 3.8, 12.2, 14.36, 11));
                case WEST ->
                        Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                                box(5.4, 4.76, 4.4, 12.6, 9.61, 11.6),
                                box(3.8, 9.61, 5, 11, 14.36, 12.2));
                default -> Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                        box(4.4, 4.76, 3.4, 11.6, 9.61, 10.6),
                        box(5, 9.61, 5, 12.2, 14.36, 12.2));
            };
            default -> switch (facing) {
                case NORTH -> Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                        box(4.4, 4.76, 5.4, 11.6, 9.61, 12.6),
                        box(3.8, 9.61, 3.8, 11, 14.36, 11),
                        box(3.8,14.36,4.8,11,21.5,10));
                case EAST ->
                        Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                            box(3.4, 4.76, 4.4, 10.6, 9.61, 11.6),
                            box(5, 9.61, 3.8, 12.2, 14.36, 11),
                            box(6,14.36,3.8,11.2,21.5,11));
                case WEST ->
                        Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                            box(5.4, 4.76, 4.4, 12.6, 9.61, 11.6),
                            box(3.8, 9.61, 5, 11, 14.36, 12.2),
                            box(4.8,14.36,5,10,21.5,12.2));
                default -> Shapes.or(box(4.4, 0, 4.4, 11.6, 4.76, 11.6),
                        box(4.4, 4.76, 3.4, 11.6, 9.61, 10.6),
                        box(5, 9.61, 5, 12.2, 14.36, 12.2),
                        box(5,14.36,6,12.2,21.5,11.2));
            };
        };
    }

    /**
     * Adds FACING before the constructor calls registerDefaultState.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
    /**
     * The block faces back toward the player: a player looking north places it facing south.
     */
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }
    /**
     * Mirror turns the current facing into a rotation, so mirroring reuses the rotate logic.
     */
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    /**
     * Passes this block's count to the procedure, so the procedure knows how many tires the broken
     * stack held.
     */
    public void onBrokenByPlayer(Level level, BlockPos pos) {
        TireStackProcedures.removeTire(level, pos, tires);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemstack, BlockState blockstate, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A full stack defers to default handling. Below four, the click is used, and the
        // procedure adds a tire only when the main hand holds one.
        if(tires >= TireStackProcedures.MAX_TIRES) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        TireStackProcedures.addTire(level, pos, player, tires);

        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState blockstate, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Below MAX_TIRES an empty-hand click returns SUCCESS without calling any procedure, which
        // uses up the click. A full stack passes it on.
        return tires >= TireStackProcedures.MAX_TIRES ? InteractionResult.PASS : InteractionResult.SUCCESS;
    }
}
