package net.ralvanor.createkart.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.model.KartModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer of the kart, with the wheel glue layer drawn over it.
 */
public class KartRenderer extends GeoEntityRenderer<KartEntity> {

    public KartRenderer(EntityRendererProvider.Context context) {
        super(context, new KartModel());
        addRenderLayer(new KartWheelGlueLayer(this));
    }
}
