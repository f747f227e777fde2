// Stand-in for Create's recipe types create:sequenced_assembly and create:deploying: the real Create cannot be had here.
package com.simibubi.create;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.kinetics.deployer.DeployingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public final class AllRecipeTypes {
    public static final RecipeType<SequencedAssemblyRecipe> SEQUENCED_ASSEMBLY =
            RecipeType.simple(Create.asResource("sequenced_assembly"));
    public static final RecipeType<DeployingRecipe> DEPLOYING = RecipeType.simple(Create.asResource("deploying"));

    public static final RecipeSerializer<SequencedAssemblyRecipe> SEQUENCED_ASSEMBLY_SERIALIZER =
            serializer(SequencedAssemblyRecipe.CODEC);
    public static final RecipeSerializer<DeployingRecipe> DEPLOYING_SERIALIZER = serializer(DeployingRecipe.CODEC);

    private AllRecipeTypes() {
    }

    private static <T extends net.minecraft.world.item.crafting.Recipe<?>> RecipeSerializer<T> serializer(MapCodec<T> codec) {
        return () -> codec;
    }
}
