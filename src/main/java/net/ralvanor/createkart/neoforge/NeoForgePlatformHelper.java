/*
 * Implements the shared platform interface with NeoForge and vanilla calls, most of them a single
 * forwarding call. The tire stack is the exception: its subclass hooks NeoForge's player-destroy
 * callback so the shared break logic runs and the leftover tires keep the stack's facing.
 */
package net.ralvanor.createkart.neoforge;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.PacketDistributor;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.platform.PlatformHelper;

public final class NeoForgePlatformHelper implements PlatformHelper {
    /**
     * A player breaking a stack of n leaves n - 1 tires in its place.
     */
    @Override
    public TireStackBlock tireStackBlock(int stack) {
        // A fresh subclass on each call, so every stack size gets its own block carrying this
        // override.
        return new TireStackBlock(stack) {
            @Override
            public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
                // super removes the block first, so onBrokenByPlayer finds pos free for the
                // leftover tires; this result is returned unchanged.
                boolean removed = super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
                onBrokenByPlayer(level, pos);
                // The tires left behind are placed over air, so they take the stack's facing here.
                level.setBlock(pos, level.getBlockState(pos).getBlock().withPropertiesOf(state), Block.UPDATE_ALL);
                return removed;
            }
        };
    }

    @Override
    public <T extends BlockEntity> BlockEntityType<T> blockEntityType(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {
        // build(null) gives the type no data-fixer type.
        return BlockEntityType.Builder.of(factory::apply, validBlocks).build(null);
    }

    @Override
    public <T extends Entity> EntityType.Builder<T> noVelocityUpdates(EntityType.Builder<T> builder) {
        return builder.setShouldReceiveVelocityUpdates(false);
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
