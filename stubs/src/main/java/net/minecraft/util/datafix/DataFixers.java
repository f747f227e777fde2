// Stand-in for Minecraft's DataFixers: the real game cannot be had here.
package net.minecraft.util.datafix;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.DynamicOps;
import net.minecraft.util.datafix.fixes.References;

public final class DataFixers {
    // Data version of the 1.20.5 item stack format change (Count byte + tag -> count int + components).
    private static final int ITEM_STACK_COMPONENTS_VERSION = 3818;

    private static final DataFixer FIXER = new DataFixer() {
        @Override
        public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
            // Any other type or version span comes back unchanged; the game's fixer applies every
            // schema step.
            if (type == References.ITEM_STACK && version < ITEM_STACK_COMPONENTS_VERSION && newVersion >= ITEM_STACK_COMPONENTS_VERSION) {
                return fixItemStack(input);
            }
            return input;
        }
    };

    private DataFixers() {
    }

    public static DataFixer getDataFixer() {
        return FIXER;
    }

    // {id, Count: byte, tag: {...}} becomes {id, count: int, components: {"minecraft:custom_data": {...}}}.
    private static <T> Dynamic<T> fixItemStack(Dynamic<T> input) {
        DynamicOps<T> ops = input.getOps();
        T value = input.getValue();
        if (ops.getMapEntries(value).isError()) {
            return input;
        }
        int count = ops.get(value, "Count").flatMap(ops::getNumberValue).result().map(Number::intValue).orElse(1);
        T result = ops.remove(value, "Count");
        result = ops.set(result, "count", ops.createInt(count));
        T tag = ops.get(value, "tag").result().orElse(null);
        result = ops.remove(result, "tag");
        if (tag != null && ops.getMapEntries(tag).result().map(map -> !map.isEmpty()).orElse(false)) {
            // The whole tag goes into custom_data; the game moves known fields into their own
            // components.
            T components = ops.set(ops.emptyMap(), "minecraft:custom_data", tag);
            result = ops.set(result, "components", components);
        }
        return new Dynamic<>(ops, result);
    }
}
