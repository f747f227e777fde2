package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.AssemblyProgress;
import net.ralvanor.createkart.item.KartAssembly;
import net.ralvanor.createkart.item.KartAssemblyItem;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** GeckoLib model for the kart assembly step, picking the model that matches the step. */
public class KartAssemblyItemModel extends GeoModel<KartAssemblyItem> {

    private static final ResourceLocation TEXTURE =
            CreateKart.id("textures/item/kart_dyeing/kart_red.png");

    // The renderer is set once the renderer is constructed, so the model can read
    // the stack's step.
    private GeoItemRenderer<KartAssemblyItem> renderer;

    /**
     * Called from the KartAssemblyItemRenderer constructor. Until it runs, stageModel falls back
     * to step 0.
     */
    public void bind(GeoItemRenderer<KartAssemblyItem> renderer) {
        this.renderer = renderer;
    }

    /**
     * With no bound renderer or no current stack, this uses step 0, so it always yields a model
     * name.
     */
    private String stageModel() {
        ItemStack stack = renderer == null ? null : renderer.getCurrentItemStack();
        return KartAssembly.modelFor(stack == null ? 0 : AssemblyProgress.step(stack));
    }

    /**
     * Model and animation share the stage name, so every stage needs both a geo file and an
     * animation file.
     */
    @Override public ResourceLocation getModelResource(KartAssemblyItem animatable) {
        return CreateKart.id("geo/" + stageModel() + ".geo.json");
    }

    @Override public ResourceLocation getAnimationResource(KartAssemblyItem animatable) {
        return CreateKart.id("animations/" + stageModel() + ".animation.json");
    }

    @Override public ResourceLocation getTextureResource(KartAssemblyItem animatable) {
        return TEXTURE;
    }
}
