// Stand-in for Ponder's SceneBuildingUtil: the real library cannot be had here.
package net.createmod.ponder.api.scene;

import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    private final PonderScene scene;

    public SceneBuildingUtil(PonderScene scene) {
        this.scene = scene;
    }

    public SelectionUtil select() {
        return new SelectionUtil();
    }

    public VectorUtil vector() {
        return new VectorUtil();
    }

    public class SelectionUtil {
        public Selection position(BlockPos pos) {
            Selection selection = new Selection();
            selection.positions.add(pos);
            return selection;
        }

        public Selection position(int x, int y, int z) {
            return position(new BlockPos(x, y, z));
        }

        public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
            Selection selection = new Selection();
            for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
                for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                    for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                        selection.positions.add(new BlockPos(x, y, z));
                    }
                }
            }
            return selection;
        }

        // A layer spans the base plate's area at the given height.
        public Selection layer(int y) {
            int x0 = scene.getBasePlateOffsetX();
            int z0 = scene.getBasePlateOffsetZ();
            int size = scene.getBasePlateSize();
            return fromTo(x0, y, z0, x0 + size - 1, y, z0 + size - 1);
        }
    }

    public static class VectorUtil {
        public Vec3 of(double x, double y, double z) {
            return new Vec3(x, y, z);
        }

        public Vec3 topOf(BlockPos pos) {
            return new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
        }

        public Vec3 blockSurface(BlockPos pos, Direction face) {
            return new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5,
                    pos.getY() + 0.5 + face.getStepY() * 0.5,
                    pos.getZ() + 0.5 + face.getStepZ() * 0.5);
        }
    }
}
