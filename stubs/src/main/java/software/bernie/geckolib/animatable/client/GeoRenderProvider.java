// Stand-in for GeckoLib's GeoRenderProvider: the real library cannot be had here.
package software.bernie.geckolib.animatable.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;

public interface GeoRenderProvider {
    GeoRenderProvider DEFAULT = new GeoRenderProvider() {
    };

    // One provider per item, asked from the item's createGeoRenderer the first time it is needed.
    Map<Item, GeoRenderProvider> PROVIDERS = new ConcurrentHashMap<>();

    static GeoRenderProvider of(ItemStack stack) {
        return of(stack.getItem());
    }

    static GeoRenderProvider of(Item item) {
        if (!(item instanceof GeoItem geoItem)) {
            return DEFAULT;
        }
        return PROVIDERS.computeIfAbsent(item, key -> {
            GeoRenderProvider[] found = {DEFAULT};
            geoItem.createGeoRenderer(provider -> found[0] = provider);
            return found[0];
        });
    }

    default BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
        return null;
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return getGeoItemRenderer();
    }
}
