/*
 * Gathers the loader-dependent operations the shared code calls: building tire stack blocks and
 * block entity types, adjusting entity type builders, sending payloads to the server and checking
 * whether a mod is loaded. Callers depend only on this interface, never on a specific loader's
 * API.
 */
package net.ralvanor.createkart.platform;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.ralvanor.createkart.block.TireStackBlock;

public interface PlatformHelper {
  TireStackBlock tireStackBlock(int stack);

  <T extends BlockEntity> BlockEntityType<T> blockEntityType(
      BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks);

  <T extends Entity> EntityType.Builder<T> noVelocityUpdates(EntityType.Builder<T> builder);

  /**
   * KartInputPayload and KartVersionPayload are the client-to-server packets built for this call.
   */
  void sendToServer(CustomPacketPayload payload);

  boolean isModLoaded(String modId);
}
