// Stand-in for Create's ProcessingOutput (a recipe result): the real Create cannot be had here.
package com.simibubi.create.content.processing.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ProcessingOutput(Item item, int count) {
    public static final Codec<ProcessingOutput> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ProcessingOutput::item),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ProcessingOutput::count)
    ).apply(instance, ProcessingOutput::new));

    public ItemStack stack() {
        return new ItemStack(item, count);
    }
}
