// Stand-in for GeckoLib's GeoBlockEntity: the real library cannot be had here.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
