// Stand-in for Minecraft's HorizontalDirectionalBlock: the real game cannot be had here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", d -> d.getAxis() != Direction.Axis.Y);

    protected HorizontalDirectionalBlock(Properties properties) {
        super(properties);
    }
}
