// Stand-in for Create's JEI category create:sequenced_assembly: the real Create cannot be had here.
package com.simibubi.create.compat.jei.category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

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
import net.minecraft.world.item.crafting.RecipeHolder;

public class SequencedAssemblyCategory implements IRecipeCategory<RecipeHolder<SequencedAssemblyRecipe>> {
    public static final RecipeType<RecipeHolder<SequencedAssemblyRecipe>> TYPE =
            new RecipeType<>(Create.asResource("sequenced_assembly"));

    @Override
    public RecipeType<RecipeHolder<SequencedAssemblyRecipe>> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        // This stub gives a fixed English literal, whereas Create's category takes its title from
        // a translation key.
        return Component.literal("Sequenced Assembly");
    }

    @Override
    public int getWidth() {
        return 180;
    }

    @Override
    public int getHeight() {
        return 115;
    }

    // The steps' items sit in a centred row of columns 25 wide, 3 apart; input bottom left, result bottom right.
    @Override
    public IRecipeSlotsView getSlots(RecipeHolder<SequencedAssemblyRecipe> holder) {
        SequencedAssemblyRecipe recipe = holder.value();
        List<SequencedRecipe<?>> sequence = recipe.getSequence();
        List<IRecipeSlotView> slots = new ArrayList<>();
        slots.add(new Slot(first(recipe.getIngredient().getItems()), 27, 91));
        for (int i = 0; i < sequence.size(); i++) {
            List<Ingredient> ingredients = sequence.get(i).getRecipe().getIngredients();
            Ingredient part = ingredients.size() > 1 ? ingredients.get(1) : Ingredient.EMPTY;
            slots.add(new Slot(first(part.getItems()), 94 - (sequence.size() * 28 - 3) / 2 + i * 28, 15));
        }
        slots.add(new Slot(first(recipe.getResultItem(Minecraft.getInstance().level.registryAccess())), 132, 91));
        return () -> slots;
    }

    @Override
    public void draw(RecipeHolder<SequencedAssemblyRecipe> holder, IRecipeSlotsView slots, GuiGraphics graphics,
                     double mouseX, double mouseY) {
        // This stub prints each slot's item and each step's recipe type to standard output rather
        // than rendering anything, unlike Create's category, which draws the assembly layout on
        // the screen.
        for (IRecipeSlotView slot : slots.getSlotViews()) {
            slot.getDisplayedItemStack().ifPresent(stack -> System.out.println("[draw] item "
                    + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount()
                    + " at " + slot.getX() + "," + slot.getY()));
        }
        List<SequencedRecipe<?>> sequence = holder.value().getSequence();
        for (int i = 0; i < sequence.size(); i++) {
            System.out.println("[draw] step " + (i + 1) + " "
                    + BuiltInRegistries.RECIPE_TYPE.getKey(sequence.get(i).getRecipe().getType()));
        }
    }

    private static Optional<ItemStack> first(ItemStack... stacks) {
        return Arrays.stream(stacks).filter(stack -> !stack.isEmpty()).findFirst();
    }

    private record Slot(Optional<ItemStack> getDisplayedItemStack, int getX, int getY) implements IRecipeSlotView {
    }
}
