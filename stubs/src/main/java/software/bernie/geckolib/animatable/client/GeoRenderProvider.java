// Stand-in for GeckoLib's GeoRenderProvider: the real library cannot be had here.
package software.bernie.geckolib.animatable.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;

public interface GeoRenderProvider {
    GeoRenderProvider DEFAULT = new GeoRenderProvider() {
    };

    // One provider per item, asked from the item's createGeoRenderer the first time it is needed.
    Map<Item, GeoRenderProvider> PROVIDERS = new HashMap<>();

    static GeoRenderProvider of(ItemStack stack) {
        if (!(stack.getItem() instanceof GeoItem geoItem)) {
            return DEFAULT;
        }
        return PROVIDERS.computeIfAbsent(stack.getItem(), key -> {
            GeoRenderProvider[] found = {DEFAULT};
            geoItem.createGeoRenderer(provider -> found[0] = provider);
            return found[0];
        });
    }

    default BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
        return null;
    }
}
