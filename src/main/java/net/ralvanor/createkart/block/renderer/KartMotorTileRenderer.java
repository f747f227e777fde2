/*
 * Renders the kart motor block entity through GeckoLib using KartMotorBlockModel, choosing the
 * same translucent render type as the display item renderer.
 */
package net.ralvanor.createkart.block.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;
import net.ralvanor.createkart.block.model.KartMotorBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class KartMotorTileRenderer extends GeoBlockRenderer<KartMotorTileEntity> {
public KartMotorTileRenderer() {
   super(new KartMotorBlockModel());
}

/**
 * Builds the render type from getTextureLocation for the block entity rather than from the texture
 * argument, so alpha in the texture is blended.
 */
public RenderType getRenderType(KartMotorTileEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
   return RenderType.entityTranslucent(this.getTextureLocation(animatable));
}
}
