// Stand-in for Minecraft's Ingredient: the real game cannot be had here.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    public static final Codec<Ingredient> CODEC = codec(true);
    public static final Codec<Ingredient> CODEC_NONEMPTY = codec(false);

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public ItemStack[] getItems() {
        ItemStack[] stacks = new ItemStack[items.size()];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = new ItemStack(items.get(i));
        }
        return stacks;
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack throws here, unlike Minecraft, which returns false for a null stack.
        if (isEmpty()) {
            return stack.isEmpty();
        }
        return items.contains(stack.getItem());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    // One {"item": id} object, or a list of them.
    private static Codec<Ingredient> codec(boolean allowEmpty) {
        // Only item entries parse in this stub; Minecraft's ingredient codec also accepts tag
        // entries, written as an object with a tag field.
        Codec<Item> value = BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec();
        Codec<List<Item>> list = value.listOf();
        return new Codec<>() {
            @Override
            public <T> DataResult<Ingredient> parse(DynamicOps<T> ops, T input) {
                DataResult<List<Item>> result = ops.getStream(input).isSuccess()
                        ? list.parse(ops, input)
                        : value.parse(ops, input).map(List::of);
                return result.flatMap(items -> !allowEmpty && items.isEmpty()
                        ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined")
                        : DataResult.success(items.isEmpty() ? EMPTY : new Ingredient(items)));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Ingredient input) {
                if (!allowEmpty && input.items.isEmpty()) {
                    return DataResult.error(() -> "Item array cannot be empty, at least one item must be defined");
                }
                return input.items.size() == 1 ? value.encodeStart(ops, input.items.get(0)) : list.encodeStart(ops, input.items);
            }
        };
    }
}
