package net.ralvanor.createkart.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.entity.KartEntity;

import software.bernie.geckolib.model.GeoModel;

public class KartModel extends GeoModel<KartEntity> {

    /**
     * The model and animation are shared by every kart; only the texture varies.
     */
    private static final ResourceLocation MODEL =
            CreateKart.id("geo/kart_gegolib.geo.json");
    private static final ResourceLocation ANIMATION =
            CreateKart.id("animations/kart_gegolib.animation.json");

    @Override
    public ResourceLocation getAnimationResource(KartEntity animatable) {
        return ANIMATION;
    }

    @Override
    public ResourceLocation getModelResource(KartEntity animatable) {
        return MODEL;
    }

    /** Résolu a chaque rendu depuis la texture courante du kart. */
    @Override
    public ResourceLocation getTextureResource(KartEntity animatable) {
        // getTexture() must name a file in kart_dyeing. For example, "kart_red" gives
        // textures/entities/kart_dyeing/kart_red.png.
        return CreateKart.id("textures/entities/kart_dyeing/" + animatable.getTexture() + ".png");
    }

}
