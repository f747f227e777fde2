// Stand-in for Minecraft's Rotation: the real game cannot be had here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    public Direction rotate(Direction direction) {
        if (direction.getAxis() == Direction.Axis.Y) {
            return direction;
        }
        // ordinal is the number of clockwise quarter turns
        Direction result = direction;
        for (int i = 0; i < ordinal(); i++) {
            result = result.getClockWise();
        }
        return result;
    }
}
