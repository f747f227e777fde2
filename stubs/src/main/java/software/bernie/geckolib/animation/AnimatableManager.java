// Stand-in for GeckoLib's AnimatableManager: the real library cannot be had here.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            Collections.addAll(this.controllers, controllers);
            return this;
        }
    }

    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<?> controller : registrar.controllers()) {
            controllers.put(controller.getName(), (AnimationController<T>) controller);
        }
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return controllers;
    }

    public void processControllers(AnimationState<T> state) {
        for (AnimationController<T> controller : controllers.values()) {
            controller.process(state);
        }
    }

    // The animations the playing controllers are on, for printing.
    public String describeCurrentAnimations() {
        List<String> names = new ArrayList<>();
        for (AnimationController<T> controller : controllers.values()) {
            if (controller.isPlaying()) {
                names.add(controller.getCurrentRawAnimation().toString());
            }
        }
        return names.isEmpty() ? "none" : String.join(",", names);
    }
}
