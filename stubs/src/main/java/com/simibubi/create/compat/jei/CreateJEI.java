// Stand-in for Create's JEI plugin: the real Create cannot be had here.
package com.simibubi.create.compat.jei;

import com.simibubi.create.Create;
import com.simibubi.create.compat.jei.category.SequencedAssemblyCategory;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class CreateJEI implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return Create.asResource("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Only this one category is registered in this stub, while Create's plugin registers one
        // for each of its processing kinds.
        registration.addRecipeCategories(new SequencedAssemblyCategory());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(SequencedAssemblyCategory.TYPE,
                Minecraft.getInstance().level.getRecipeManager().getAllRecipesFor(SequencedAssemblyRecipe.TYPE));
    }
}
