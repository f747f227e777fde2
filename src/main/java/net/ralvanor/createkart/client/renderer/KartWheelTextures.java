package net.ralvanor.createkart.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.entity.KartWheels;

import org.jetbrains.annotations.Nullable;

/** Textures de couches des roues (elles se posent au-dessus de la texture de base). */
public final class KartWheelTextures {

    private static final ResourceLocation GREEN = CreateKart.id("textures/entities/kart_wheels/green.png");
    private static final ResourceLocation BLUE = CreateKart.id("textures/entities/kart_wheels/blue.png");

    private KartWheelTextures() {}

    /** Texture de couche pour ces roues, ou null s'il n'y en a pas. */
    @Nullable
    public static ResourceLocation layerFor(KartWheels wheels) {
        // Only GREEN and BLUE have a layer texture. Every other wheel type returns null and gets
        // no layer, so a new variant needs its own case here.
        return switch (wheels) {
            case GREEN -> GREEN;
            case BLUE -> BLUE;
            default -> null;
        };
    }
}
