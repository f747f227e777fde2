// Stand-in for Minecraft's ChatFormatting: the real game cannot be had here.
package net.minecraft;

public enum ChatFormatting {
    GOLD(0xFFAA00);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
