/*
 * Routes a use-key press to the glue applicator block: when the crosshair rests on one and
 * KartGlue.wheelsFor yields wheels for the held item, it performs the block use through the game
 * mode.
 */
package net.ralvanor.createkart.client.handler;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.ralvanor.createkart.block.GlueApplicatorBlock;
import net.ralvanor.createkart.entity.KartGlue;

public final class GlueApplicatorClient {

    private GlueApplicatorClient() {}

    /**
     * Returns null for any unmet condition, including an open screen or a missing player, level or
     * game mode, and otherwise the game mode's own result.
     */
    public static InteractionResult onUse(InteractionHand hand) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.gameMode == null || mc.screen != null) return null;
        if (!(mc.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) return null;
        Block block = mc.level.getBlockState(hit.getBlockPos()).getBlock();
        if (!(block instanceof GlueApplicatorBlock)) {
            return null;
        }
        if (KartGlue.wheelsFor(mc.player.getItemInHand(hand)) == null) return null;
        return mc.gameMode.useItemOn(mc.player, hand, hit);
    }
}
