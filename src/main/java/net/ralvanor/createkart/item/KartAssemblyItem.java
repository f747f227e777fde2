/*
 * Transitional item of the kart assembly. Its name, progress bar and granted advancements all come
 * from the step and progress that AssemblyProgress reads from the create:sequenced_assembly
 * component. Stacks without that component read as step 0, so they keep the base name, hide the
 * bar and grant nothing. Rendering goes through a lazily built GeckoLib renderer with no animation
 * controllers.
 */
package net.ralvanor.createkart.item;

import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.item.renderer.KartAssemblyItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartAssemblyItem extends Item implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	
	public KartAssemblyItem() {
		super(new Item.Properties().stacksTo(1));
	}
	
    // Nom et barre d'avancement derives de l'etape lue dans le composant
    // create:sequenced_assembly.

    @Override
    public Component getName(ItemStack stack) {
        int step = AssemblyProgress.step(stack);
        // Step 4 yields the stage name with arguments 4 and 11 (TOTAL_STEPS), while step 0 falls
        // back to the base item name.
        return step > 0 ? Component.translatable("item.create_kart.incomplete_kart.stage", step, KartAssembly.TOTAL_STEPS) : super.getName(stack);
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return AssemblyProgress.step(stack) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // The width comes from the stored progress, not the step: progress 4/11 ≈ 0.364 gives
        // round(4.73) = 5 of 13.
        return KartAssembly.barWidth(AssemblyProgress.progress(stack));
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // The colour is interpolated from warm beige at progress 0 to cyan at 1.
        return KartAssembly.barColor(AssemblyProgress.progress(stack));
    }

    @Override
    public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        // Advancements are granted only on the logical server and only to a player holding the
        // stack; client ticks and other entities return at once.
        if (world.isClientSide() || !(entity instanceof ServerPlayer player)) return;

        // Accorde chaque succes de parcours dont le seuil
        // (KartAssembly.STAGE_THRESHOLDS) est atteint par l'etape courante.
        int step = AssemblyProgress.step(itemstack);
        for (int i = 0; i < KartAssembly.STAGE_ADVANCEMENTS.length; i++) {
            // Thresholds pair index by index with STAGE_ADVANCEMENTS. Step 5 passes the first five
            // (thresholds 1, 1, 4, 5, 5), and step 0 passes none because every threshold is at
            // least 1.
            if (step < KartAssembly.STAGE_THRESHOLDS[i]) continue;

            AdvancementHolder advancement = player.server.getAdvancements()
                    .get(CreateKart.id(KartAssembly.STAGE_ADVANCEMENTS[i]));
            // An id absent from the server's advancement list is skipped instead of failing the
            // tick.
            if (advancement == null) continue;

            // Eviter le award redondant : une quete deja faite n'a rien a apprendre.
            if (!player.getAdvancements().getOrStartProgress(advancement).isDone()) {
                player.getAdvancements().award(advancement, KartAssembly.ASSEMBLY_CRITERION);
            }
        }
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
			private KartAssemblyItemRenderer renderer;

			@Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                if (this.renderer == null)
					this.renderer = new KartAssemblyItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
    }

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

}
