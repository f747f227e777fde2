// Stand-in for GeckoLib's BakedGeoModel: the real library cannot be had here.
package software.bernie.geckolib.cache.object;

import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(ResourceLocation resource) {
}
