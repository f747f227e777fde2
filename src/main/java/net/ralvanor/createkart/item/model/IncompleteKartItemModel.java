/*
 * Supplies GeckoLib with resources for the incomplete kart item: geometry and animation paths are
 * built from the item's model name, while every instance shares one fixed red kart texture.
 */
package net.ralvanor.createkart.item.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.IncompleteKartItem;

import software.bernie.geckolib.model.GeoModel;

public class IncompleteKartItemModel extends GeoModel<IncompleteKartItem> {
    private static final ResourceLocation TEXTURE =
            CreateKart.id("textures/item/kart_dyeing/kart_red.png");

    @Override public ResourceLocation getAnimationResource(IncompleteKartItem animatable) {
        // A model name n resolves to animations/n.animation.json in the mod's namespace, and to
        // geo/n.geo.json below.
        return CreateKart.id("animations/" + animatable.getModelName() + ".animation.json"); }
    @Override public ResourceLocation getModelResource(IncompleteKartItem animatable) {
        return CreateKart.id("geo/" + animatable.getModelName() + ".geo.json"); }
    @Override public ResourceLocation getTextureResource(IncompleteKartItem animatable) {
        return TEXTURE; }
}
