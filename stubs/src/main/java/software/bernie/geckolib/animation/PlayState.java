// Stand-in for GeckoLib's PlayState: the real library cannot be had here.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
