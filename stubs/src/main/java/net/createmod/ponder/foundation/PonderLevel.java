// Stand-in for Ponder's PonderLevel: the real library cannot be had here.
package net.createmod.ponder.foundation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

// A client-side level of its own; the class name holds ".ponder." as the mod checks for it.
public class PonderLevel extends Level {
    public PonderLevel() {
        super(true);
    }

    public void buildBasePlate(int xOffset, int zOffset, int size) {
        for (int x = xOffset; x < xOffset + size; x++) {
            for (int z = zOffset; z < zOffset + size; z++) {
                setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    public void tick() {
        tick(() -> true);
    }
}
