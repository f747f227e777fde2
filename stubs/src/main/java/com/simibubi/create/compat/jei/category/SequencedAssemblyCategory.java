// Stand-in for Create's JEI category create:sequenced_assembly: the real Create cannot be had here.
package com.simibubi.create.compat.jei.category;

import java.util.ArrayList;
import java.util.List;

import com.simibubi.create.Create;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedRecipe;

import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class SequencedAssemblyCategory implements IRecipeCategory<RecipeHolder<SequencedAssemblyRecipe>> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final RecipeType<RecipeHolder<SequencedAssemblyRecipe>> TYPE =
            new RecipeType<>(Create.asResource("sequenced_assembly"), (Class) RecipeHolder.class);

    private static final int WIDTH = 180;
    private static final int HEIGHT = 115;
    private static final int COLUMN = 25;
    private static final int MARGIN = 3;
    private static final int STEP_Y = 15;

    @Override
    public RecipeType<RecipeHolder<SequencedAssemblyRecipe>> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Sequenced Assembly");
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    // The steps' items sit in one row of columns centred on the category; input bottom left, result bottom right.
    @Override
    public IRecipeSlotsView getSlots(RecipeHolder<SequencedAssemblyRecipe> holder) {
        SequencedAssemblyRecipe recipe = holder.value();
        List<IRecipeSlotView> slots = new ArrayList<>();
        slots.add(slot(recipe.getIngredient(), 27, 91));
        List<SequencedRecipe<?>> sequence = recipe.getSequence();
        int offset = -((sequence.size() * (COLUMN + MARGIN)) - MARGIN) / 2;
        for (int i = 0; i < sequence.size(); i++) {
            List<Ingredient> ingredients = sequence.get(i).getRecipe().getIngredients();
            Ingredient part = ingredients.size() > 1 ? ingredients.get(1) : Ingredient.EMPTY;
            slots.add(slot(part, offset + 90 + i * (COLUMN + MARGIN) + 4, STEP_Y));
        }
        ItemStack result = recipe.getResultItem(Minecraft.getInstance().level.registryAccess());
        slots.add(slot(List.of(result), 132, 91));
        List<IRecipeSlotView> view = List.copyOf(slots);
        return () -> view;
    }

    @Override
    public void draw(RecipeHolder<SequencedAssemblyRecipe> holder, IRecipeSlotsView slots, GuiGraphics graphics,
                     double mouseX, double mouseY) {
        SequencedAssemblyRecipe recipe = holder.value();
        for (IRecipeSlotView slot : slots.getSlotViews()) {
            slot.getDisplayedItemStack().ifPresent(stack -> System.out.println("[draw] item "
                    + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()
                    + " at " + slot.getX() + "," + slot.getY()));
        }
        List<SequencedRecipe<?>> sequence = recipe.getSequence();
        for (int i = 0; i < sequence.size(); i++) {
            Recipe<?> step = sequence.get(i).getRecipe();
            System.out.println("[draw] step " + (i + 1) + " " + BuiltInRegistries.RECIPE_TYPE.getKey(step.getType()));
        }
        if (recipe.getLoops() > 1) {
            graphics.drawString(Minecraft.getInstance().font, "x" + recipe.getLoops(), 86, 40, 0x888888, false);
        }
    }

    private static IRecipeSlotView slot(Ingredient ingredient, int x, int y) {
        return slot(List.of(ingredient.getItems()), x, y);
    }

    private static IRecipeSlotView slot(List<ItemStack> stacks, int x, int y) {
        List<ItemStack> items = stacks.stream().filter(stack -> !stack.isEmpty()).toList();
        return new IRecipeSlotView() {
            @Override
            public List<ItemStack> getItemStacks() {
                return items;
            }

            @Override
            public int getX() {
                return x;
            }

            @Override
            public int getY() {
                return y;
            }
        };
    }
}
