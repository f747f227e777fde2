/*
 * Draws "×n" badges and adds tooltips using the per-group counts that KartJeiPlugin publishes when
 * it builds the compact recipe. Draw and tooltip handling both compute slot positions with the
 * same slotX layout, so badges and hover areas stay aligned, and both return at once for any other
 * recipe.
 */
package net.ralvanor.createkart.jei;

import java.util.List;

import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Overlays the grouped step count onto the slots of the compact kart assembly,
 * with a tooltip over each grouped item. Only the compact display recipe is
 * decorated; every other recipe of the category is left alone.
 */
final class KartAssemblyBadges implements IRecipeCategoryDecorator<Object> {

    private static final int CATEGORY_WIDTH = 180;
    private static final int MARGIN = 3;
    private static final int COLUMN = 25;
    private static final int SLOT_Y = 15;

    private final ResourceLocation display;

    KartAssemblyBadges(ResourceLocation display) {
        this.display = display;
    }

    private boolean isCompact(Object recipe) {
        return recipe instanceof RecipeHolder<?> holder && holder.id().equals(display);
    }

    /**
     * Centres a row of total columns, each COLUMN wide with MARGIN between them, in the category
     * width, then shifts 4 pixels right; with 3 groups the offset is -81/2 = -40, so slots start
     * at x 54, 82 and 110.
     */
    private static int slotX(int index, int total) {
        int offset = 0 - ((total * (COLUMN + MARGIN)) - MARGIN) / 2;
        return offset + CATEGORY_WIDTH / 2 + index * (COLUMN + MARGIN) + 4;
    }

    @Override
    public void draw(Object recipe, IRecipeCategory<Object> category, IRecipeSlotsView slots,
                     GuiGraphics graphics, double mouseX, double mouseY) {
        if (!isCompact(recipe)) return;

        List<Integer> counts = KartJeiPlugin.counts;
        Font font = Minecraft.getInstance().font;

        // Push and pop keep the z translation from leaking into whatever JEI draws after the
        // decorator.
        graphics.pose().pushPose();
        // Above the item drawn in the slot.
        graphics.pose().translate(0.0F, 0.0F, 300.0F);

        for (int i = 0; i < counts.size(); i++) {
            // A count of 1 is an ungrouped step, so it gets no badge.
            if (counts.get(i) < 2) continue;
            String label = "\u00D7" + counts.get(i);
            // Right-aligns the label so it ends 17 pixels past the slot's left edge; 9 + SLOT_Y
            // puts it near the slot's bottom.
            int x = slotX(i, counts.size()) + 17 - font.width(label);
            graphics.drawString(font, label, x, 9 + SLOT_Y, 0xFFFFFF, true);
        }
        graphics.pose().popPose();
    }

    @Override
    public void decorateTooltips(ITooltipBuilder tooltip, Object recipe,
                                 IRecipeCategory<Object> category, IRecipeSlotsView slots,
                                 double mouseX, double mouseY) {
        if (!isCompact(recipe)) return;

        List<Integer> counts = KartJeiPlugin.counts;
        for (int i = 0; i < counts.size(); i++) {
            int x = slotX(i, counts.size());
            // The hit box is 16 by 16 from the slot's left and top; only grouped slots get the
            // extra gold line.
            if (counts.get(i) > 1
                    && mouseX >= x && mouseX < x + 16
                    && mouseY >= SLOT_Y && mouseY < SLOT_Y + 16) {
                tooltip.add(Component.translatable("jei.create_kart.grouped_steps", counts.get(i))
                        .withStyle(ChatFormatting.GOLD));
            }
        }
    }
}
