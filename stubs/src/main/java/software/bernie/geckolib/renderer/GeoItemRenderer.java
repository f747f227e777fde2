// Stand-in for GeckoLib's GeoItemRenderer: the real library cannot be had here.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    public ItemStack getCurrentItemStack() {
        return currentItemStack;
    }

    @Override
    public String getRendererKind() {
        return "item";
    }

    // Each stack object animates on its own.
    @SuppressWarnings("unchecked")
    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                             MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        currentItemStack = stack;
        // Partial tick is always 0 and the display context is ignored; the model is printed, not
        // drawn.
        renderGeo(poseStack, (T) stack.getItem(), System.identityHashCode(stack), bufferSource, 0, packedLight,
                packedOverlay);
    }
}
