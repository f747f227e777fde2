// Stand-in for Minecraft's OverlayTexture: the real game cannot be had here.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    // u 0, v 10: no hurt tint, packed as the game packs it.
    public static final int NO_OVERLAY = 10 << 16;
}
