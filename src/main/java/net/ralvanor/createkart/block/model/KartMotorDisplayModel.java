/*
 * Gives GeckoLib the geometry, animation and texture for the kart motor display item. It uses the
 * same three files as the block model, so the item and the placed motor share one model and
 * texture. The instance passed in is never read.
 */
package net.ralvanor.createkart.block.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.KartMotorDisplayItem;

import software.bernie.geckolib.model.GeoModel;

public class KartMotorDisplayModel extends GeoModel<KartMotorDisplayItem> {
    private static final ResourceLocation MODEL = CreateKart.id("geo/motor_bloc.geo.json");
    private static final ResourceLocation ANIMATION = CreateKart.id("animations/motor_bloc.animation.json");
    private static final ResourceLocation TEXTURE = CreateKart.id("textures/block/motor_texture.png");
    @Override
    public ResourceLocation getAnimationResource(KartMotorDisplayItem animatable) {
        return ANIMATION;
    }

    @Override
    public ResourceLocation getModelResource(KartMotorDisplayItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(KartMotorDisplayItem animatable) {
        return TEXTURE;
    }
}
