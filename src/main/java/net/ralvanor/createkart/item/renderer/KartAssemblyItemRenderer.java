/*
 * Renders kart assembly items through GeckoLib with a model that picks geometry per stack; the
 * constructor gives the model a back reference to this renderer so it can read the stack being
 * drawn.
 */
package net.ralvanor.createkart.item.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.item.KartAssemblyItem;
import net.ralvanor.createkart.item.model.KartAssemblyItemModel;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/** GeckoLib renderer for the kart assembly step (it picks each stack's model). */
public class KartAssemblyItemRenderer extends GeoItemRenderer<KartAssemblyItem> {

    public KartAssemblyItemRenderer() {
        // The model has to exist before super can run, so the link back is made right after; until
        // bind runs, the model sees no renderer and falls back to step 0.
        super(new KartAssemblyItemModel());
        ((KartAssemblyItemModel) getGeoModel()).bind(this);
    }

    @Override
    public RenderType getRenderType(KartAssemblyItem animatable, ResourceLocation texture,
                                    @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Same translucent entity pass as the incomplete kart renderer, using the model's texture.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
