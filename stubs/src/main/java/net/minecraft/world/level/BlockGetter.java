// Stand-in for Minecraft's BlockGetter: the real game cannot be had here.
package net.minecraft.world.level;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    // Visits every block cell the segment from..to passes through, in order, until the tester
    // returns non-null; returns onFail's value when none does.
    static <T, C> T traverseBlocks(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> tester, Function<C, T> onFail) {
        int x = Mth.floor(from.x);
        int y = Mth.floor(from.y);
        int z = Mth.floor(from.z);
        // Unlike Minecraft, which returns onFail's value at once when from equals to and nudges
        // both ends by a tiny fraction before stepping, this stub tests the start cell even for a
        // zero-length segment and uses the ends exactly.
        T result = tester.apply(context, new BlockPos(x, y, z));
        if (result != null) {
            return result;
        }
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double dz = to.z - from.z;
        int endX = Mth.floor(to.x);
        int endY = Mth.floor(to.y);
        int endZ = Mth.floor(to.z);
        int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
        int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
        int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        // parametric distance (0..1 along the segment) to the next cell boundary, and per cell
        double deltaX = stepX == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double deltaY = stepY == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double maxX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? x + 1 - from.x : from.x - x);
        double maxY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? y + 1 - from.y : from.y - y);
        double maxZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? z + 1 - from.z : from.z - z);
        while (x != endX || y != endY || z != endZ) {
            if (maxX <= maxY && maxX <= maxZ) {
                if (maxX > 1.0) {
                    break;
                }
                x += stepX;
                maxX += deltaX;
            } else if (maxY <= maxZ) {
                if (maxY > 1.0) {
                    break;
                }
                y += stepY;
                maxY += deltaY;
            } else {
                if (maxZ > 1.0) {
                    break;
                }
                z += stepZ;
                maxZ += deltaZ;
            }
            result = tester.apply(context, new BlockPos(x, y, z));
            if (result != null) {
                return result;
            }
        }
        return onFail.apply(context);
    }
}
