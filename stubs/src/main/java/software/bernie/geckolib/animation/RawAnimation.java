// Stand-in for GeckoLib's RawAnimation: the real library cannot be had here.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

// Only the animation names are kept: the stand-in does not time animations, so play-once and loop look alike.
public final class RawAnimation {
    private final List<String> names = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        names.add(animationName);
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        names.add(animationName);
        return this;
    }

    @Override
    public String toString() {
        return String.join("->", names);
    }
}
