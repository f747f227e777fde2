// Stand-in for Minecraft's GuiGraphics: the real game cannot be had here.
package net.minecraft.client.gui;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public class GuiGraphics {
    private final int guiWidth;
    private final int guiHeight;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        System.out.println("[draw] blit " + texture + " at " + at(x, y) + " size " + width + "x" + height
                + " uv " + num(u) + "," + num(v) + " of " + textureWidth + "x" + textureHeight);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.println("[draw] text \"" + text + "\" at " + at(x, y) + " color "
                + String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF) + (dropShadow ? " shadow" : ""));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Corners are printed as given. The game's fill swaps them so that the minimum is always
        // below the maximum.
        System.out.println("[draw] fill " + at(minX, minY) + " to " + at(maxX, maxY) + " color "
                + String.format(Locale.ROOT, "#%08X", color));
    }

    // Screen position after the current pose (translate/scale), as the GPU would place it.
    private String at(int x, int y) {
        Vector3f p = pose.last().pose().transformPosition(new Vector3f(x, y, 0));
        return num(p.x) + "," + num(p.y);
    }

    private static String num(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format(Locale.ROOT, "%.2f", value);
    }
}
