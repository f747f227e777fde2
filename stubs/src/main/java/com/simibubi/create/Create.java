// Stand-in for Create's registry entries the mod reaches by id: the real Create cannot be had here.
package com.simibubi.create;

import com.simibubi.create.content.processing.sequenced.SequencedAssemblyProgress;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public final class Create {
    public static final String ID = "create";

    public static final Item WRENCH = new Item(new Item.Properties().stacksTo(1));
    public static final Item SUPER_GLUE = new Item(new Item.Properties().durability(99));
    public static final SoundEvent WRENCH_REMOVE = SoundEvent.createVariableRangeEvent(asResource("wrench_remove"));
    public static final DataComponentType<SequencedAssemblyProgress> SEQUENCED_ASSEMBLY =
            DataComponentType.<SequencedAssemblyProgress>builder().persistent(SequencedAssemblyProgress.CODEC).build();

    private static boolean registered;

    private Create() {
    }

    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }

    // Called by the game at boot, before the mod's registries are filled.
    public static void register() {
        if (registered) return;
        registered = true;
        Registry.register(BuiltInRegistries.ITEM, asResource("wrench"), WRENCH);
        Registry.register(BuiltInRegistries.ITEM, asResource("super_glue"), SUPER_GLUE);
        Registry.register(BuiltInRegistries.SOUND_EVENT, asResource("wrench_remove"), WRENCH_REMOVE);
        Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, asResource("sequenced_assembly"), SEQUENCED_ASSEMBLY);
        Registry.register(BuiltInRegistries.RECIPE_TYPE, asResource("sequenced_assembly"), AllRecipeTypes.SEQUENCED_ASSEMBLY);
        Registry.register(BuiltInRegistries.RECIPE_TYPE, asResource("deploying"), AllRecipeTypes.DEPLOYING);
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, asResource("sequenced_assembly"),
                AllRecipeTypes.SEQUENCED_ASSEMBLY_SERIALIZER);
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, asResource("deploying"), AllRecipeTypes.DEPLOYING_SERIALIZER);
    }
}
