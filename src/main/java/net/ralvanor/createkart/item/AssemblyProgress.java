package net.ralvanor.createkart.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Lecture et ecriture de la progression de l'assemblage dans le composant
 * {@code create:sequenced_assembly}. Le type du composant est resolu par son nom
 * dans le registre, a la premiere utilisation, puis memorise.
 */
public final class AssemblyProgress {
    private static final ResourceLocation COMPONENT =
            ResourceLocation.fromNamespaceAndPath("create", "sequenced_assembly");

    /** Type du composant, resolu a la premiere lecture puis memorise. */
    @Nullable
    private static DataComponentType<?> cachedType;

    private AssemblyProgress() {
    }

    /** Type du composant, ou {@code null} s'il n'existe pas dans l'environnement. */
    @Nullable
    private static DataComponentType<?> type() {
        if (cachedType == null) {
            // A missing component yields null, and null is not memoized, so the registry lookup
            // repeats on every call until the component type exists.
            cachedType = BuiltInRegistries.DATA_COMPONENT_TYPE.get(COMPONENT);
        }
        return cachedType;
    }

    /** Tag brut du composant d'assemblage, ou {@code null} si l'item n'en est pas un. */
    @Nullable
    private static CompoundTag read(ItemStack stack) {
        DataComponentType<?> type = type();
        // The wildcard type is handed to a generic helper so that the value and its codec share a
        // single captured type.
        return type == null ? null : encode(type, stack);
    }

    // Le type de valeur n'intervient pas : on ne fait qu'encoder le composant en
    // tag generique, sans jamais manipuler la valeur elle-meme.
    @Nullable
    private static <T> CompoundTag encode(DataComponentType<T> type, ItemStack stack) {
        T value = stack.get(type);
        Codec<T> codec = type.codec();
        if (value == null || codec == null) {
            return null;
        }
        // A failed encoding, or a result that is not a compound, becomes null. Callers then read
        // step 0 and progress 0.
        Tag tag = codec.encodeStart(NbtOps.INSTANCE, value).result().orElse(null);
        return tag instanceof CompoundTag compound ? compound : null;
    }

    /** Etape lue dans le composant, 0 si l'item n'en porte pas encore. */
    public static int step(ItemStack stack) {
        CompoundTag tag = read(stack);
        // If the "step" key is absent from the tag, the value read is 0. Step 0 therefore means
        // both "no component" and "not started".
        return tag == null ? 0 : tag.getInt("step");
    }

    /** Progression (0..1) lue dans le composant, 0 si l'item n'en porte pas encore. */
    public static float progress(ItemStack stack) {
        CompoundTag tag = read(stack);
        // This value is whatever was stored at write time, and atStep stores step / TOTAL_STEPS.
        return tag == null ? 0F : tag.getFloat("progress");
    }

    /**
     * Cree un stack de l'item transitoire a une etape donnee, en ecrivant
     * l'identifiant de recette, l'etape et la progression dans le composant.
     */
    public static ItemStack atStep(Item transitional, int step) {
        ItemStack stack = new ItemStack(transitional);
        DataComponentType<?> type = type();
        if (type != null) {
            CompoundTag tag = new CompoundTag();
            tag.putString("id", KartAssembly.RECIPE_ID);
            tag.putInt("step", step);
            tag.putFloat("progress", KartAssembly.progressOf(step));
            // When the component type is unknown, the stack is returned bare and its step reads as
            // 0.
            decodeInto(type, tag, stack);
        }
        return stack;
    }

    /** Decode un tag brut vers le composant d'un stack (capture du type garantie). */
    private static <T> void decodeInto(DataComponentType<T> type, CompoundTag tag, ItemStack stack) {
        Codec<T> codec = type.codec();
        if (codec == null) {
            return;
        }
        // If parsing fails, the stack is left without the component, so it reads as step 0.
        codec.parse(NbtOps.INSTANCE, tag).result().ifPresent(value -> stack.set(type, value));
    }
}
