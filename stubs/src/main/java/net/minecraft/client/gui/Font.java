// Stand-in for Minecraft's Font: the real game cannot be had here.
package net.minecraft.client.gui;

public class Font {
    // Every glyph is taken as 5 px wide plus 1 px spacing.
    private static final int CHAR_WIDTH = 6;

    public int width(String text) {
        return text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }
}
