/*
 * Defines a horizontally facing kart part block whose outline depends on its FACING value, with
 * factory methods for chassis, exhaust and bumper variants. The constructor takes one shape per
 * facing and getShape picks among them. Placement faces the block toward the placer, and rotate
 * and mirror keep FACING in step with structure transforms. The block lets skylight through,
 * blocks no light, has an empty visual shape and does not conduct redstone.
 */
package net.ralvanor.createkart.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class KartPartBlock extends Block {

    /**
     * Reuses the vanilla horizontal facing property, so FACING can hold only NORTH, SOUTH, EAST or
     * WEST.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    private final VoxelShape south;
    private final VoxelShape north;
    private final VoxelShape east;
    private final VoxelShape west;

    /**
     * Shapes arrive in the order south, north, east, west; the fields keep them so getShape
     * returns one without building it again.
     */
    public KartPartBlock(SoundType sound, VoxelShape south, VoxelShape north, VoxelShape east, VoxelShape west) {
        super(BlockBehaviour.Properties.of()
                .instrument(NoteBlockInstrument.BASEDRUM)
                .sound(sound)
                .strength(1.0f, 10.0f)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
        );

        this.south = south;
        this.north = north;
        this.east = east;
        this.west = west;

        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    public static KartPartBlock chassis() {
        // Coordinates are in sixteenths of a block, so the chassis runs from -4 to 20, a block and
        // a half, reaching a quarter block past both ends along z for north and south and along x
        // for east and west.
        return new KartPartBlock(
            SoundType.METAL,
            box(0.0, 0.0, -4.0, 16.0, 3.0, 20.0),
            box(0.0, 0.0, -4.0, 16.0, 3.0, 20.0),
            box(-4.0, 0.0, 0.0, 20.0, 3.0, 16.0),
            box(-4.0, 0.0, 0.0, 20.0, 3.0, 16.0)
        );
    }

    public static KartPartBlock exhaust() {
        VoxelShape shape = box(2.0, 0.0, 2.0, 14.0, 4.0, 14.0);
        return new KartPartBlock(
            SoundType.COPPER,
            shape, shape, shape, shape
        );
    }

    public static KartPartBlock bumper() {
        // Each bumper shape sits toward the side it faces: SOUTH covers z 3 to 15.8 near the south
        // edge, NORTH the mirror image 0.2 to 13, and EAST and WEST do the same along x.
        return new KartPartBlock(
            SoundType.WOOD,
            box(1.0, 0.0, 3.0, 15.0, 10.0, 15.8),
            box(1.0, 0.0, 0.2, 15.0, 10.0, 13.0),
            box(3.0, 0.0, 1.0, 15.8, 10.0, 15.0),
            box(0.2, 0.0, 1.0, 13.0, 10.0, 15.0)
        );
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // FACING only holds horizontal values, so the default branch is reached only for SOUTH.
        return switch (state.getValue(FACING)) {
            case NORTH -> north;
            case EAST -> east;
            case WEST -> west;
            default -> south;
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the placer: a player looking north places the block with FACING SOUTH.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // Converts the mirror into a rotation for the current facing and applies it through
        // rotate(), so both transforms share one path.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }
}
