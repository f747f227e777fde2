// Stand-in for Minecraft's SoundEvent: the real game cannot be had here.
package net.minecraft.sounds;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final Optional<Float> fixedRange;

    private SoundEvent(ResourceLocation location, Optional<Float> fixedRange) {
        this.location = location;
        this.fixedRange = fixedRange;
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, Optional.empty());
    }

    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
        return new SoundEvent(location, Optional.of(range));
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public Optional<Float> fixedRange() {
        return fixedRange;
    }

    // Audible distance: 16 blocks at volume 1, further when louder, unless the range is fixed.
    public float getRange(float volume) {
        return fixedRange.orElse(volume > 1f ? 16f * volume : 16f);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
