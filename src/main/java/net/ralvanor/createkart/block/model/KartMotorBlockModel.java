/*
 * Tells GeckoLib which geometry, animation and texture files to use for the kart motor block
 * entity. All three locations are built once through CreateKart.id. The same files are returned
 * whatever instance is passed in, so every motor block renders alike.
 */
package net.ralvanor.createkart.block.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;

import software.bernie.geckolib.model.GeoModel;

public class KartMotorBlockModel extends GeoModel<KartMotorTileEntity> {
    private static final ResourceLocation MODEL = CreateKart.id("geo/motor_bloc.geo.json");
    private static final ResourceLocation ANIMATION = CreateKart.id("animations/motor_bloc.animation.json");
    private static final ResourceLocation TEXTURE = CreateKart.id("textures/block/motor_texture.png");
    @Override
    public ResourceLocation getAnimationResource(KartMotorTileEntity animatable) {
        return ANIMATION;
    }

    @Override
    public ResourceLocation getModelResource(KartMotorTileEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(KartMotorTileEntity animatable) {
        return TEXTURE;
    }
}
