/*
 * An item for one kart assembly stage that keeps its stage's model name and is drawn by a GeckoLib
 * item renderer; it registers no animation controllers, and its animatable cache is made once per
 * item.
 */
package net.ralvanor.createkart.item;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.ralvanor.createkart.item.renderer.IncompleteKartItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * One assembly stage of the kart, drawn with the stage's own model.
 */
public class IncompleteKartItem extends Item implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Fixed per item, so each stage item registered with its own name keeps its own model.
     */
    private final String modelName;

    public IncompleteKartItem(String modelName) {
        super(new Item.Properties());
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // One provider per call, holding its renderer in its own field.
        consumer.accept(new GeoRenderProvider() {
            private IncompleteKartItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                // Built on first request rather than at construction, so the renderer is only made
                // once the item is drawn, then reused.
                if (this.renderer == null)
                    this.renderer = new IncompleteKartItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
