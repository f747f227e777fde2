// Stand-in for GeckoLib's GeoRenderer: the real library cannot be had here.
package software.bernie.geckolib.renderer;

import java.util.List;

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

    default List<GeoRenderLayer<T>> getRenderLayers() {
        return List.of();
    }

    // "entity", "item" or "block", used in the printed draw lines.
    String getRendererKind();

    default ResourceLocation getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable);
    }

    default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource,
                                     float partialTick) {
        return RenderType.entityCutoutNoCull(texture);
    }

    // Controllers are registered once per instance (by the cache), then every controller runs each frame.
    default void renderGeo(PoseStack poseStack, T animatable, long instanceId, MultiBufferSource bufferSource,
                           float partialTick, int packedLight, int packedOverlay) {
        ResourceLocation modelResource = getGeoModel().getModelResource(animatable);
        ResourceLocation texture = getTextureLocation(animatable);
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        // The state holds no animatable or tick data, so predicates can only read their controller
        // and set an animation before the draw line is printed.
        manager.processControllers(new AnimationState<>());
        RenderType renderType = getRenderType(animatable, texture, bufferSource, partialTick);
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        System.out.println("[draw] " + getRendererKind() + " model=" + modelResource + " texture=" + texture
                + " animation=" + manager.describeCurrentAnimations() + " from " + getGeoModel().getAnimationResource(animatable));
        for (GeoRenderLayer<T> layer : getRenderLayers()) {
            // Each layer gets a new BakedGeoModel holding only the model location.
            layer.render(poseStack, animatable, new BakedGeoModel(modelResource), renderType, bufferSource, buffer,
                    partialTick, packedLight, packedOverlay);
        }
    }

    default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable,
                          RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight,
                          int packedOverlay, int colour) {
        // Prints the layer's model, texture and render type instead of drawing again; colour, pose
        // and lighting are ignored.
        System.out.println("[draw] " + getRendererKind() + " layer model=" + model.resource()
                + " texture=" + renderType.texture() + " render_type=" + renderType.name());
    }
}
