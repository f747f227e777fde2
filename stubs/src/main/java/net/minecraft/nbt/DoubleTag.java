// Stand-in for Minecraft's DoubleTag: the real game cannot be had here.
package net.minecraft.nbt;

/**
 * Compares by identity here; the game's DoubleTag compares values.
 */
public final class DoubleTag extends NumericTag {
    private final double data;

    private DoubleTag(double data) {
        this.data = data;
    }

    public static DoubleTag valueOf(double data) {
        return new DoubleTag(data);
    }

    @Override
    public Number getAsNumber() {
        return data;
    }

    @Override
    public byte getId() {
        return TAG_DOUBLE;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String getAsString() {
        return data + "d";
    }
}
