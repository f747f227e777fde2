/*
 * Renders the incomplete kart item through GeckoLib with IncompleteKartItemModel, overriding only
 * the render type so the item is drawn in a translucent entity pass.
 */
package net.ralvanor.createkart.item.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.IncompleteKartItem;
import net.ralvanor.createkart.item.model.IncompleteKartItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IncompleteKartItemRenderer extends GeoItemRenderer<IncompleteKartItem> {
    public IncompleteKartItemRenderer() { super(new IncompleteKartItemModel()); }

    @Override
    public RenderType getRenderType(IncompleteKartItem animatable, ResourceLocation texture,
                                    @Nullable MultiBufferSource bufferSource, float partialTick) {
        // The texture is taken from the model via getTextureLocation; the texture argument is not
        // used.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
