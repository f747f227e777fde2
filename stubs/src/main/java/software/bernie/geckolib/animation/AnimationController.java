// Stand-in for GeckoLib's AnimationController: the real library cannot be had here.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentRawAnimation;
    private boolean playing;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public T getAnimatable() {
        return animatable;
    }

    public String getName() {
        return name;
    }

    public int getTransitionLength() {
        return transitionLength;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setAnimation(RawAnimation animation) {
        currentRawAnimation = animation;
    }

    public void stop() {
        playing = false;
        currentRawAnimation = null;
    }

    // Runs the predicate for this frame; STOP (or no animation chosen) leaves the controller stopped.
    public PlayState process(AnimationState<T> state) {
        state.withController(this);
        PlayState result = stateHandler.handle(state);
        if (result == PlayState.STOP || currentRawAnimation == null) {
            stop();
        } else {
            playing = true;
        }
        return result;
    }
}
