// Stand-in for GeckoLib's AnimationController: the real library cannot be had here.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.stateHandler = animationHandler;
    }

    // The animation being played, or null while stopped.
    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        currentRawAnimation = animation;
    }

    // Runs the predicate for this frame; STOP leaves the controller stopped.
    void process(AnimationState<T> state) {
        state.withController(this);
        if (stateHandler.handle(state) == PlayState.STOP) {
            currentRawAnimation = null;
        }
    }
}
