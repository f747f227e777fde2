/*
 * Block item for the kart motor display block, drawn in inventories by a lazily built GeckoLib
 * renderer. Unlike the other kart items, it takes its properties from the caller, and it registers
 * one controller that never stops.
 */
package net.ralvanor.createkart.item;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.ralvanor.createkart.block.renderer.KartMotorDisplayItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartMotorDisplayItem extends BlockItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	
	public KartMotorDisplayItem(Block block, Item.Properties settings) {
		super(block, settings);
	}
	
	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			// The renderer is built on first request and kept by this provider for later calls.
			private KartMotorDisplayItemRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
				if (this.renderer == null)
					this.renderer = new KartMotorDisplayItemRenderer();

				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
		// The predicate sets no animation itself and always returns CONTINUE, with a transition
		// length of 0.
		data.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// The cache is created once per item instance at construction.
		return this.cache;
	}
}
