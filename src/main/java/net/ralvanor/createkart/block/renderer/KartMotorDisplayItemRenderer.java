/*
 * Renders the kart motor display item through GeckoLib, pairing it with KartMotorDisplayModel and
 * drawing it with a translucent entity render type.
 */
package net.ralvanor.createkart.block.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.block.model.KartMotorDisplayModel;
import net.ralvanor.createkart.item.KartMotorDisplayItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class KartMotorDisplayItemRenderer extends GeoItemRenderer<KartMotorDisplayItem> {
public KartMotorDisplayItemRenderer() {
   super(new KartMotorDisplayModel());
}

/**
 * The texture argument is ignored: the location comes from getTextureLocation on the item, and
 * entityTranslucent lets the texture's alpha blend.
 */
public RenderType getRenderType(KartMotorDisplayItem animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
   return RenderType.entityTranslucent(this.getTextureLocation(animatable));
}
}
