// Stand-in for Create's create:sequenced_assembly data component: the real Create cannot be had here.
package com.simibubi.create.content.processing.sequenced;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record SequencedAssemblyProgress(ResourceLocation id, int step, float progress) {
    public static final Codec<SequencedAssemblyProgress> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("id").forGetter(SequencedAssemblyProgress::id),
            Codec.INT.fieldOf("step").forGetter(SequencedAssemblyProgress::step),
            Codec.FLOAT.fieldOf("progress").forGetter(SequencedAssemblyProgress::progress)
    ).apply(instance, SequencedAssemblyProgress::new));
}
