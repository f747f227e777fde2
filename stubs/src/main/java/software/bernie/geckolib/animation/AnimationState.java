// Stand-in for GeckoLib's AnimationState: the real library cannot be had here.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Holds just the controller; GeckoLib's also holds the animatable.
 */
public class AnimationState<T extends GeoAnimatable> {
    private AnimationController<T> controller;

    public AnimationController<T> getController() {
        return controller;
    }

    void withController(AnimationController<T> controller) {
        this.controller = controller;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
