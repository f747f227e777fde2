/*
 * Ponder scene instruction that animates a deployer block entity's arm over a fixed number of
 * ticks, interpolating linearly from one offset to another. The offset is written through a
 * setAnimatedOffset method found by reflection. That lookup runs once, on the first non-null block
 * entity seen, and the result is cached in static fields shared by every instance.
 */
package net.ralvanor.createkart.ponder;

import java.lang.reflect.Method;

import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.instruction.TickingInstruction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

final class DeployerArmInstruction extends TickingInstruction {
  private static Method setter;
  private static boolean lookedUp;

  private final BlockPos pos;
  private final float from;
  private final float to;

  DeployerArmInstruction(BlockPos pos, float from, float to, int ticks) {
    super(false, ticks);
    this.pos = pos;
    this.from = from;
    this.to = to;
  }

  @Override
  public void tick(PonderScene scene) {
    super.tick(scene);

    // Progress runs from 0 to 1; with totalTicks 20 and remainingTicks 15 it is 0.25, so the arm
    // sits a quarter of the way from from to to. A zero totalTicks jumps straight to the end and
    // avoids dividing by zero.
    float done = totalTicks == 0 ? 1f : 1f - (float) remainingTicks / totalTicks;
    BlockEntity deployer = scene.getWorld().getBlockEntity(pos);
    set(deployer, from + (to - from) * done);

    // On the last tick the exact end value is written, so float rounding in the interpolation
    // cannot leave the arm slightly off.
    if (remainingTicks == 0) {
      set(deployer, to);
    }
  }

  /** Sets the deployer's arm offset reflectively; any lookup or call failure is ignored. */
  private static void set(BlockEntity deployer, float arm) {
    if (deployer == null) {
      return;
    }
    // Once the lookup has failed, setter stays null for the rest of the run and every later call
    // does nothing.
    if (!lookedUp) {
      lookedUp = true;
      try {
        setter = deployer.getClass().getMethod("setAnimatedOffset", float.class);
      } catch (ReflectiveOperationException | RuntimeException e) {
        setter = null;
      }
    }

    // The cached method belongs to whichever class was seen first, so the isInstance check skips
    // block entities at pos that are not of that declaring class.
    if (setter != null && setter.getDeclaringClass().isInstance(deployer)) {
      try {
        setter.invoke(deployer, arm);
      } catch (ReflectiveOperationException | RuntimeException ignored) {
      }
    }
  }
}
