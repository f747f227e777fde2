/*
 * Finished kart item in one colour variant. Using it on a block hands the clicked position, the
 * player, the hand and the colour id to KartSpawnProcedure. Its tooltip shows a short Shift
 * prompt, or with Shift held the colour name, five detail blocks and the wheel block from
 * GlueTooltips. The colour id picks both the tooltip translation key and the spawned kart's colour
 * argument. A lazily built GeckoLib renderer draws it, and its single idle controller loops the
 * off animation only once a display context has been stored through setTransformType.
 */
package net.ralvanor.createkart.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.ralvanor.createkart.item.renderer.KartItemRenderer;
import net.ralvanor.createkart.procedures.KartSpawnProcedure;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KartItem extends Item implements GeoItem {
    /**
     * Per-item GeckoLib cache returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null until setTransformType is called; idlePredicate reads it to choose between looping and
     * stopping.
     */
    private ItemDisplayContext transformType;

    private final String color; // Identifiant de couleur du kart, transmis a l'apparition
    /**
     * RGB colour applied only to the translated colour name in the tooltip.
     */
    private final int tooltipColor;

    public KartItem(String color, int tooltipColor) {
        // Unlike the assembly item, finished karts stack up to 64.
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
        this.color = color;
        this.tooltipColor = tooltipColor;
    }

    public String getColor() {
        return color;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // The renderer is built on first request and reused by this provider afterwards.
        consumer.accept(new GeoRenderProvider() {
            private KartItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                if (this.renderer == null)
                    this.renderer = new KartItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void appendHoverText(ItemStack itemstack, TooltipContext context, List<Component> list, TooltipFlag flag) {
       // Shift state is read each time the tooltip is built, so the list switches between the long
       // and short forms while hovering.
       if (Screen.hasShiftDown()) {
          // This is the same prompt GlueTooltips.holdShift builds with Shift down: the middle part
          // turns from 0x949494 to 0xFCFCFC.
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.shift.2")
                  .setStyle(Style.EMPTY.withColor(0x545454))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.shift.3")
                          .setStyle(Style.EMPTY.withColor(0xFCFCFC)))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.shift.4")
                          .setStyle(Style.EMPTY.withColor(0x545454))));
          list.add(Component.literal(" "));
          // The colour name key is item.create_kart.kart_item.color. followed by the constructor's
          // colour id, drawn in tooltipColor after the beige title.
          list.add(Component.translatable("item.create_kart.kart_item.color.tooltip_title")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.color." + color)
                          .setStyle(Style.EMPTY.withColor(tooltipColor))));
          list.add(Component.literal(" "));
          // Each detail line pairs a beige label key with an appended value key in another colour;
          // blocks 1 and 2 use 0xEEDA78 for their values.
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_1.1")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_1.2")
                          .setStyle(Style.EMPTY.withColor(0xEEDA78))));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_1.3")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_1.4")
                          .setStyle(Style.EMPTY.withColor(0xEEDA78))));
          list.add(Component.literal(" "));
          // Block 2 runs label, value, label across two lines, so details_2.3 ends the first line
          // and details_2.5 trails the second.
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_2.1")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_2.2")
                          .setStyle(Style.EMPTY.withColor(0xEEDA78)))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_2.3")
                          .setStyle(Style.EMPTY.withColor(0xC7954B))));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_2.4")
                  .setStyle(Style.EMPTY.withColor(0xEEDA78))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_2.5")
                          .setStyle(Style.EMPTY.withColor(0xC7954B))));
          list.add(Component.literal(" "));
          // Blocks 3 to 5 open with a gray heading line, followed by label/value pairs whose
          // values use 0xF4E06D.
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_3.1")
                  .setStyle(Style.EMPTY.withColor(0x949494)));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_3.2")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_3.3")
                          .setStyle(Style.EMPTY.withColor(0xF4E06D))));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_3.4")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_3.5")
                          .setStyle(Style.EMPTY.withColor(0xF4E06D))));
          list.add(Component.literal(" "));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_4.1")
                  .setStyle(Style.EMPTY.withColor(0x949494)));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_4.2")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_4.3")
                          .setStyle(Style.EMPTY.withColor(0xF4E06D))));
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_4.4")
                  .setStyle(Style.EMPTY.withColor(0xC7954B))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.details_4.5")
                          .setStyle(Style.EMPTY.withColor(0xF4E06D))));
          list.add(Component.literal(" "));
        // Block 5 holds three pairs (5.2 to 5.7), where blocks 3 and 4 hold two each.
        list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_5.1").setStyle(Style.EMPTY.withColor(0x949494)));
        list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_5.2").setStyle(Style.EMPTY.withColor(0xC7954B)).append(Component.translatable("item.create_kart.kart_item.tooltip.details_5.3").setStyle(Style.EMPTY.withColor(0xF4E06D))));
        list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_5.4").setStyle(Style.EMPTY.withColor(0xC7954B)).append(Component.translatable("item.create_kart.kart_item.tooltip.details_5.5").setStyle(Style.EMPTY.withColor(0xF4E06D))));
        // After this line, GlueTooltips.kartWheels appends its own blank line, a gray title and
        // three pairs from details_6.2 to details_6.7.
        list.add(Component.translatable("item.create_kart.kart_item.tooltip.details_5.6").setStyle(Style.EMPTY.withColor(0xC7954B)).append(Component.translatable("item.create_kart.kart_item.tooltip.details_5.7").setStyle(Style.EMPTY.withColor(0xF4E06D))));

        // Details des roues.
        GlueTooltips.kartWheels(list);
       } else {
          // Without Shift, only the prompt is shown, with its middle part in gray.
          list.add(Component.translatable("item.create_kart.kart_item.tooltip.shift.2")
                  .setStyle(Style.EMPTY.withColor(0x545454))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.shift.3")
                          .setStyle(Style.EMPTY.withColor(0x949494)))
                  .append(Component.translatable("item.create_kart.kart_item.tooltip.shift.4")
                          .setStyle(Style.EMPTY.withColor(0x545454))));
       }
    }

    /**
     * Stores the display context. It is the only place that writes transformType.
     */
    public void setTransformType(ItemDisplayContext type) {
        // The value lives on the item instance itself, so it is shared by every stack of this item
        // rather than held per stack.
        this.transformType = type;
    }

    /**
     * Once any display context is stored, every animation tick sets the looping
     * animation.model.off clip and continues; before that, the controller stops.
     */
    private PlayState idlePredicate(AnimationState<KartItem> event) {
        if (this.transformType != null) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.model.off"));
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
        // A transition length of 0 switches animations without blending.
        data.add(new AnimationController<>(this, "idleController", 0, this::idlePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The clicked block's integer coordinates are passed rather than the exact hit point, and
        // the context's player may be null when the item is used without one.
        KartSpawnProcedure.execute(
                context.getLevel(),
                context.getClickedPos().getX(),
                context.getClickedPos().getY(),
                context.getClickedPos().getZ(),
                context.getPlayer(),
                color,
                context.getHand());

        // SUCCESS is returned whatever the procedure does, on either side.
        return InteractionResult.SUCCESS;
    }

}
