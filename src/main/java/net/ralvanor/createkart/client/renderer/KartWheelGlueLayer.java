/*
 * A GeckoLib render layer that draws the kart model a second time with a wheel texture laid over
 * the base skin. The texture comes from KartWheelTextures.layerFor for the kart's current wheels,
 * and nothing is drawn when that returns null.
 */
package net.ralvanor.createkart.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.entity.KartEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Layer GeckoLib : re-rend le modele Kart avec la texture de couche des roues.
 * Pas de texture de couche => rien n'est rendu.
 */
public class KartWheelGlueLayer extends GeoRenderLayer<KartEntity> {

    public KartWheelGlueLayer(GeoRenderer<KartEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, KartEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight,
                       int packedOverlay) {
        // A null result means these wheels have no overlay texture, so the base render is left as
        // it is.
        ResourceLocation texture = KartWheelTextures.layerFor(animatable.getWheels());
        if (texture == null) {
            return;
        }
        // Cutout drops fully transparent texels, so only the wheel pixels cover the base texture;
        // no-cull keeps back faces the same as on the base model.
        RenderType layerType = RenderType.entityCutoutNoCull(texture);
        // Uses the same baked model and pose, so the layer lines up exactly with the base render.
        // NO_OVERLAY keeps the hurt flash off this pass, and -1 sets every colour channel to full,
        // so the texture is not tinted.
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable,
                layerType, bufferSource.getBuffer(layerType), partialTick,
                packedLight, OverlayTexture.NO_OVERLAY, -1);
    }
}
