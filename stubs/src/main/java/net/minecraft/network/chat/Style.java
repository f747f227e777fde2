// Stand-in for Minecraft's Style: the real game cannot be had here.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null);

    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    public Style withColor(int rgb) {
        return new Style(rgb & 0xFFFFFF);
    }
}
