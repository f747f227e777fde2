// Stand-in for GeckoLib's GeoEntity: the real library cannot be had here.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
