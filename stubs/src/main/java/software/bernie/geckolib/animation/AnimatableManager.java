// Stand-in for GeckoLib's AnimatableManager: the real library cannot be had here.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            Collections.addAll(this.controllers, controllers);
            return this;
        }
    }

    /**
     * Kept as a list, so controller names play no part and controllers sharing a name all run;
     * GeckoLib keys them by name.
     */
    private final List<AnimationController<? extends GeoAnimatable>> controllers = new ArrayList<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    @SuppressWarnings("unchecked")
    public void processControllers(AnimationState<T> state) {
        for (AnimationController<?> controller : controllers) {
            ((AnimationController<T>) controller).process(state);
        }
    }

    // The animations the playing controllers are on, for printing.
    public String describeCurrentAnimations() {
        List<String> names = new ArrayList<>();
        for (AnimationController<?> controller : controllers) {
            if (controller.getCurrentRawAnimation() != null) {
                names.add(controller.getCurrentRawAnimation().toString());
            }
        }
        return names.isEmpty() ? "none" : String.join(",", names);
    }
}
