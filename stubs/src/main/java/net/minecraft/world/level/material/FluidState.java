// Stand-in for Minecraft's FluidState: the real game cannot be had here.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(false);

    private final boolean water;

    public FluidState(boolean water) {
        this.water = water;
    }

    public BlockState createLegacyBlock() {
        return (water ? Blocks.WATER : Blocks.AIR).defaultBlockState();
    }
}
