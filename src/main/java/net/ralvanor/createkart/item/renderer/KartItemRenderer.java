/*
 * Draws the kart item through GeckoLib with the kart item model, differing from the base renderer
 * only in what it does before each draw.
 */
package net.ralvanor.createkart.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.ralvanor.createkart.item.KartItem;
import net.ralvanor.createkart.item.model.KartItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class KartItemRenderer extends GeoItemRenderer<KartItem> {
    public KartItemRenderer() { super(new KartItemModel()); }

    /**
     * The item records the display context before it is drawn, which starts its animation.
     */
    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                             MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ((KartItem) stack.getItem()).setTransformType(transformType);
        // The cast requires every stack drawn here to hold a KartItem; the context is stored
        // before super draws so this frame already uses it.
        super.renderByItem(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
    }
}
