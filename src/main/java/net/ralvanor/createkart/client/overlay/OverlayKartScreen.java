/*
 * Draws the fuel and drift HUD for a player riding a KartEntity. HUD_FUEL is the per-frame layer:
 * it exits when the GUI is hidden, the static toggle is off, or the player is not riding a kart,
 * then reads the kart's fuel, motor frame and gauge index and passes them to drawPanel. drawPanel
 * picks a language-specific label box and offsets, then layers the motor, gauge, fuel text, tank
 * fill and empty-fuel warning at fixed offsets from one anchor point. While drifting, a centred
 * bar image picked from the drift charge is drawn near the bottom of the screen.
 */
package net.ralvanor.createkart.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.ralvanor.createkart.entity.KartEntity;

public class OverlayKartScreen {

    /**
     * Background for the numeric fuel readout; drawPanel draws it 38x13 below the tank, and the
     * fuel text sits on top of it.
     */
    private static final ResourceLocation FUEL_BOX_AMOUNT = ResourceLocation.fromNamespaceAndPath("create_kart", "textures/screens/fuel_box_amount.png");
    /**
     * Both warning textures are drawn at the same spot, and only when fuel is exactly zero; the
     * warn image goes over the box only while fuelOverCheck is true.
     */
    private static final ResourceLocation FUELOVER_BOX = ResourceLocation.fromNamespaceAndPath("create_kart", "textures/screens/fuelover_box_alternate.png");
    private static final ResourceLocation FUELOVER_WARN = ResourceLocation.fromNamespaceAndPath("create_kart", "textures/screens/fuelover_warn_alternate.png");

    /**
     * Overwritten with the kart's flag on every frame the panel is drawn, so it keeps the last
     * kart's value after the player dismounts.
     */
    public static boolean fuelOverCheck;

    /**
     * While false the layer draws nothing at all; it starts out true.
     */
    public static boolean toggleOverlayVariable = true;

    /**
     * Flips the static switch read by HUD_FUEL on the next frame.
     */
    public static void setOverlayToggle(boolean state) {
        toggleOverlayVariable = state;
    }

    /**
     * Runs every frame with the scaled GUI size, so every position below is in GUI pixels, not
     * window pixels.
     */
    public static final LayeredDraw.Layer HUD_FUEL = (guiGraphics, deltaTracker) -> {
        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();

        // Hiding the GUI suppresses the HUD only when no screen is open; with a menu open the
        // panel is still drawn.
        if ((Minecraft.getInstance().options.hideGui) && (Minecraft.getInstance().screen == null)) {
            return;
        }
        if (toggleOverlayVariable) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                Entity vehicle = mc.player.getVehicle();
                if (vehicle instanceof KartEntity kart) {
                    // POSITION X ET Y DE L OVERLAY
                    int fuelScreenX = (width / 24) + 2;
                    // Integer division anchors the panel near the top-left corner, e.g. a 480x270
                    // GUI gives x = 480/24+2 = 22 and y = 270/19-12 = 14-12 = 2.
                    int fuelScreenY = (height / 19) - 12;
                    // VALEURS DE PARAMETRES INTERNES
                    float fuel = kart.getFuel();
                    int maxFuel = kart.getMaxFuel();
                    // Copied into the static field so the value handed to drawPanel matches what
                    // the field shows.
                    fuelOverCheck = kart.getfuelOverCheck();

                    int MortorFrame = kart.getMotorFrame();
                    int JaugeIndex = kart.getJaugeIndex();
                    // AFFICHAGE DU PANNEAU DE HUD
                    drawPanel(guiGraphics, fuelScreenX, fuelScreenY, fuel, maxFuel, fuelOverCheck, MortorFrame, JaugeIndex);

                    //AFFICHAGE DE LA DRIFT BAR
                    if (kart.isDrifting()) {
                        float charge = kart.getDriftCharge();
                        float maxCharge = 100f;
                        // Charge is taken out of 100 and capped at 1, so charges above 100 still
                        // show the full bar.
                        float progress = Math.min(charge / maxCharge, 1f);
                        if (progress > 0f) {
                            int barWidth = 101;
                            int barHeight = 5;
                            // Centres the 101-wide bar, e.g. a 480-wide GUI gives (480-101)/2 =
                            // 189.
                            int driftX = (width - barWidth) / 2;
                            int driftY = height - 36;
                            int driftTextureIndex = (int) (progress * 102);
                            // Truncation can give 0 for a tiny charge, so the index is raised to
                            // 1; e.g. charge 50 gives 0.5*102 = 51, and charge 100 or more gives
                            // 102.
                            driftTextureIndex = Math.max(1, Math.min(driftTextureIndex, 102));
                            ResourceLocation DRIFT_BAR = ResourceLocation.fromNamespaceAndPath("create_kart", "textures/screens/drift_bar/drift_bar_" + driftTextureIndex + ".png");
                            guiGraphics.blit(DRIFT_BAR, driftX, driftY, 0, 0, barWidth, barHeight, barWidth, barHeight);
                        }
                    }
                    // Turns off the blending that drawPanel enabled for the tank image, so later
                    // HUD layers do not inherit it.
                    RenderSystem.disableBlend();
                }
            }
        }
    };

    public static void drawPanel(GuiGraphics guiGraphics, int fuelScreenX, int fuelScreenY, float fuel, int maxFuel, boolean fuelOverCheck, int MortorFrame, int JaugeIndex) {

        Minecraft mc = Minecraft.getInstance();
        // The selected language code decides which label image is used, how wide it is, and how
        // far the box and its text are shifted.
        String languageCode = Minecraft.getInstance().getLanguageManager().getSelected();
        ResourceLocation fuelBoxTexture;
        int textureWidth;
        int ALT_LABEL_TEXT_X_OFFSET;
        int ALT_LABEL_TEXT_Y_OFFSET;
        int ALT_LABEL_TEXT_X_OFFSET2;
        int ALT_LABEL_TEXT_Y_OFFSET2;
        // textureWidth must equal the chosen image's pixel width, because the same width is passed
        // as the size of both the drawn area and the texture. Wider labels get negative x offsets
        // so that the box grows to the left. Any code not listed falls back to the en_us values.
        switch (languageCode) {
            case "en_us":
                ALT_LABEL_TEXT_X_OFFSET = 0;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = 4;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_en.png");
                textureWidth = 26;
                break;
            case "nl_nl":
                ALT_LABEL_TEXT_X_OFFSET = -16;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -12;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_nl.png");
                textureWidth = 59;
                break;
            case "fr_fr":
                ALT_LABEL_TEXT_X_OFFSET = -16;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -12;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_fr.png");
                textureWidth = 59;
                break;
            case "it_it":
                ALT_LABEL_TEXT_X_OFFSET = -19;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -15;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_it.png");
                textureWidth = 64;
                break;
            case "ru_ru":
                ALT_LABEL_TEXT_X_OFFSET = -11;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -7;
                ALT_LABEL_TEXT_Y_OFFSET2 = 2;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_ru.png");
                textureWidth = 49;
                break;
            case "zh_cn":
                ALT_LABEL_TEXT_X_OFFSET = 2;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = 5;
                ALT_LABEL_TEXT_Y_OFFSET2 = 2;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_cn.png");
                textureWidth = 22;
                break;
            case "ko_kr":
                ALT_LABEL_TEXT_X_OFFSET = 2;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = 5;
                ALT_LABEL_TEXT_Y_OFFSET2 = 2;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_kr.png");
                textureWidth = 22;
                break;
            case "de_de":
                ALT_LABEL_TEXT_X_OFFSET = -16;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -12;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_de.png");
                textureWidth = 59;
                break;
            case "ja_jp":
                ALT_LABEL_TEXT_X_OFFSET = 2;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = 5;
                ALT_LABEL_TEXT_Y_OFFSET2 = 2;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_jp.png");
                textureWidth = 22;
                break;
            case "es_es":
                ALT_LABEL_TEXT_X_OFFSET = -19;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -15;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_es.png");
                textureWidth = 64;
                break;
            case "pt_br":
                ALT_LABEL_TEXT_X_OFFSET = -19;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -15;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_pt.png");
                textureWidth = 64;
                break;
            case "pl_pl":
                ALT_LABEL_TEXT_X_OFFSET = -5;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = -1;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_pl.png");
                textureWidth = 36;
                break;
            default:
                ALT_LABEL_TEXT_X_OFFSET = 0;
                ALT_LABEL_TEXT_Y_OFFSET = 0;
                ALT_LABEL_TEXT_X_OFFSET2 = 4;
                ALT_LABEL_TEXT_Y_OFFSET2 = 3;
                fuelBoxTexture = ResourceLocation.parse("create_kart:textures/screens/fuel_box/fuel_box_en.png");
                textureWidth = 26;
                break;
        }

        // The box is always 13 pixels high; only its width and x position change with the
        // language.
        guiGraphics.blit(fuelBoxTexture, fuelScreenX + ALT_LABEL_TEXT_X_OFFSET, fuelScreenY + ALT_LABEL_TEXT_Y_OFFSET, 0.0F, 0.0F, textureWidth, 13, textureWidth, 13);

        // The translated label is drawn over the box, offset by the second pair so that it sits
        // inside the box's border.
        guiGraphics.drawString(mc.font, Component.translatable("gui.create_kart.gui_kart.label_fuel"), fuelScreenX + ALT_LABEL_TEXT_X_OFFSET2, fuelScreenY + ALT_LABEL_TEXT_Y_OFFSET2, 0x3C3C3C, false);
        // The readout box is fixed at 5 left of and 89 below the anchor, under the tank's
        // 72-pixel-high image.
        guiGraphics.blit(FUEL_BOX_AMOUNT, fuelScreenX - 5, fuelScreenY + 89, 0.0F, 0.0F, 38, 13, 38, 13);

        //AFFICHAGE DU MOTEUR
        ResourceLocation MOTOR_OVERLAY = ResourceLocation.parse("create_kart:textures/screens/motor/motor_" + MortorFrame + ".png");
        // The motor and gauge images share one position and size, and the gauge is drawn second so
        // that it appears over the motor frame.
        ResourceLocation JAUGE_OVERLAY = ResourceLocation.parse("create_kart:textures/screens/motor/jauge/jauge_" + JaugeIndex + ".png");
        guiGraphics.blit(MOTOR_OVERLAY, fuelScreenX + 25, fuelScreenY + 53, 0.0F, 0.0F, 62, 32, 62, 32);
        guiGraphics.blit(JAUGE_OVERLAY, fuelScreenX + 25, fuelScreenY + 53, 0.0F, 0.0F, 62, 32, 62, 32);

        //AFFICHAGE DU TEXT
        String fuelText = fuel >= 10000 ? String.format("%.0f", fuel) : String.format("%.1f", fuel);
        // Ajustement dynamique du décalage si 5 chiffres
        int adjustedX = (fuel >= 10000) ? fuelScreenX - 1 : fuelScreenX - 2;
        guiGraphics.drawString(mc.font, Component.literal(fuelText), adjustedX, fuelScreenY + 92, 0x3C3C3C, false);

        //AFFICHAGE DU RESERVOIR
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Fuel is mapped to one of 65 tank images, e.g. 500 of 1000 gives (0.5*64) = 32; the clamp
        // keeps overfilled or negative values within 0 to 64.
        int fueltextureIndex = (int) ((fuel / maxFuel) * 64);
        fueltextureIndex = Math.max(0, Math.min(fueltextureIndex, 64));
        ResourceLocation FUEL_BAR = ResourceLocation.parse("create_kart:textures/screens/fuel_tank/fuel_tank_" + fueltextureIndex + ".png");
        guiGraphics.blit(FUEL_BAR, fuelScreenX + 1, fuelScreenY + 15, 0, 0, 24, 72, 24, 72);


        //AFFICHAGE DE LA VOYANT
        if (fuel == 0) {
            guiGraphics.blit(FUELOVER_BOX, fuelScreenX + 30, fuelScreenY + 22, 0, 0, 26, 26, 26, 26);
            if (fuelOverCheck) {
                guiGraphics.blit(FUELOVER_WARN, fuelScreenX + 30, fuelScreenY + 22, 0, 0, 26, 26, 26, 26);
            }
        }
    }
}
