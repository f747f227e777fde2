// Stand-in for Minecraft's Recipe: the real game cannot be had here.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public interface Recipe<T extends RecipeInput> {
    // The "type" field names the serializer, whose codec reads the rest of the object.
    Codec<Recipe<?>> CODEC = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec()
            .<Recipe<?>>dispatch(Recipe::getSerializer, RecipeSerializer::codec);

    default NonNullList<Ingredient> getIngredients() {
        return NonNullList.create();
    }

    ItemStack getResultItem(HolderLookup.Provider registries);

    RecipeSerializer<?> getSerializer();

    RecipeType<?> getType();
}
