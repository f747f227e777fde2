// Stand-in for Minecraft's Blocks: the real game cannot be had here.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air().noCollission().noLootTable().replaceable()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    /**
     * Water is a plain Block here, not Minecraft's LiquidBlock, so it has no fluid behaviour.
     */
    public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().noCollission().noLootTable().replaceable()));
    public static final Block COAL_BLOCK = register("coal_block", new Block(BlockBehaviour.Properties.of()));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
