// Stand-in for GeckoLib's GeckoLibUtil: the real library cannot be had here.
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.InstancedAnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;

public final class GeckoLibUtil {
    private GeckoLibUtil() {
    }

    // Entities and block entities are one animated thing each; an item is shared by many stacks.
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        if (animatable instanceof GeoEntity || animatable instanceof GeoBlockEntity) {
            return new SingletonAnimatableInstanceCache(animatable);
        }
        return new InstancedAnimatableInstanceCache(animatable);
    }
}
