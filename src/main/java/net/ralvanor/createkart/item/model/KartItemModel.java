/*
 * Gives GeckoLib one fixed geometry and animation for every kart item and picks the texture per
 * instance from its colour, so only the skin differs between colours.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.KartItem;

import software.bernie.geckolib.model.GeoModel;

public class KartItemModel extends GeoModel<KartItem> {
    private static final ResourceLocation MODEL = CreateKart.id("geo/kart_gegolib.geo.json");
    private static final ResourceLocation ANIMATION = CreateKart.id("animations/kart_gegolib.animation.json");

    @Override public ResourceLocation getAnimationResource(KartItem animatable) { return ANIMATION; }
    @Override public ResourceLocation getModelResource(KartItem animatable) { return MODEL; }
    @Override public ResourceLocation getTextureResource(KartItem animatable) {
        // The colour string is inserted verbatim, so a colour of blue yields
        // textures/item/kart_dyeing/kart_blue.png and must match a file name there.
        return CreateKart.id("textures/item/kart_dyeing/kart_" + animatable.getColor() + ".png");
    }
}
