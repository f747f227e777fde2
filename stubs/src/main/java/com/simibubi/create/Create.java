// Stand-in for Create's registry entries the mod reaches by id: the real Create cannot be had here.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.deployer.DeployingRecipe;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyProgress;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipe;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public final class Create {
    public static final DataComponentType<SequencedAssemblyProgress> SEQUENCED_ASSEMBLY =
            DataComponentType.<SequencedAssemblyProgress>builder().persistent(SequencedAssemblyProgress.CODEC).build();

    private Create() {
    }

    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath("create", path);
    }

    // Called once by the game at boot, before the mod's registries are filled.
    public static void register() {
        // Plain Items stand in for Create's own wrench and super glue item classes, so they behave
        // as bare Items with these properties.
        register(BuiltInRegistries.ITEM, "wrench", new Item(new Item.Properties().stacksTo(1)));
        register(BuiltInRegistries.ITEM, "super_glue", new Item(new Item.Properties().durability(99)));
        register(BuiltInRegistries.SOUND_EVENT, "wrench_remove",
                SoundEvent.createVariableRangeEvent(asResource("wrench_remove")));
        register(BuiltInRegistries.DATA_COMPONENT_TYPE, "sequenced_assembly", SEQUENCED_ASSEMBLY);
        register(BuiltInRegistries.RECIPE_TYPE, "sequenced_assembly", SequencedAssemblyRecipe.TYPE);
        register(BuiltInRegistries.RECIPE_TYPE, "deploying", DeployingRecipe.TYPE);
        register(BuiltInRegistries.RECIPE_SERIALIZER, "sequenced_assembly", SequencedAssemblyRecipe.SERIALIZER);
        register(BuiltInRegistries.RECIPE_SERIALIZER, "deploying", DeployingRecipe.SERIALIZER);
    }

    private static <T> void register(Registry<T> registry, String path, T value) {
        Registry.register(registry, asResource(path), value);
    }
}
