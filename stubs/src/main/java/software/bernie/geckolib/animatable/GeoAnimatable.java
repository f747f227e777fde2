// Stand-in for GeckoLib's GeoAnimatable: the real library cannot be had here.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    default boolean shouldPlayAnimsWhileGamePaused() {
        return false;
    }
}
