// Stand-in for GeckoLib's GeoRenderer: the real library cannot be had here.
package software.bernie.geckolib.renderer;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    T getAnimatable();

    List<GeoRenderLayer<T>> getRenderLayers();

    // "entity", "item" or "block", used in the printed draw lines.
    String getRendererKind();

    default ResourceLocation getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable);
    }

    default RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource,
                                     float partialTick) {
        return RenderType.entityCutoutNoCull(texture);
    }

    default void renderGeo(PoseStack poseStack, T animatable, long instanceId, AnimationState<T> state,
                           MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        GeoModel<T> model = getGeoModel();
        ResourceLocation modelResource = model.getModelResource(animatable);
        ResourceLocation texture = getTextureLocation(animatable);
        model.getAnimationResource(animatable);
        BakedGeoModel bakedModel = model.getBakedModel(modelResource);
        AnimatableManager<T> manager = model.handleAnimations(animatable, instanceId, state);
        RenderType renderType = getRenderType(animatable, texture, bufferSource, partialTick);
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        System.out.println("[draw] " + getRendererKind() + " model=" + modelResource + " texture=" + texture
                + " animation=" + manager.describeCurrentAnimations());
        for (GeoRenderLayer<T> layer : getRenderLayers()) {
            layer.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick,
                    packedLight, packedOverlay);
        }
    }

    default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable,
                          RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight,
                          int packedOverlay, int colour) {
        System.out.println("[draw] " + getRendererKind() + " layer model=" + model.resource()
                + " texture=" + renderType.texture() + " render_type=" + renderType.name());
    }
}
