// Stand-in for Minecraft's DataComponents: the real game cannot be had here.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import java.util.function.UnaryOperator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.BlockItemStateProperties;

public final class DataComponents {
    /**
     * Plain Codec.INT here accepts negatives; the game's damage codec admits only non-negative
     * values.
     */
    public static final DataComponentType<Integer> DAMAGE =
            register("damage", builder -> builder.persistent(Codec.INT));
    public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE =
            register("block_state", builder -> builder.persistent(BlockItemStateProperties.CODEC));

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, builder.apply(DataComponentType.builder()).build());
    }
}
