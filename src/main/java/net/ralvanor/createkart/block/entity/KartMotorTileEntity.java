/*
 * A GeckoLib block entity for the kart motor. It exists so GeckoLib can render the motor and find
 * its animation data. The motor block entity type comes from the ModBlockEntities holder, so that
 * type must be registered before any instance is built.
 */
package net.ralvanor.createkart.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralvanor.createkart.init.ModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartMotorTileEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Built once per block entity from this instance and returned by every
     * getAnimatableInstanceCache call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public KartMotorTileEntity(BlockPos position, BlockState state) {
        super(ModBlockEntities.KART_MOTOR.get(), position, state);
    }

    /**
     * Registers no animation controllers, so no controller drives this entity.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data){

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache(){
        return cache;
    }
}
