// Stand-in for Minecraft's NbtOps: the real game cannot be had here.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    protected NbtOps() {
    }

    @Override
    public Tag empty() {
        return EndTag.INSTANCE;
    }

    @Override
    public Tag createNumeric(Number value) {
        if (value instanceof Integer i) {
            return IntTag.valueOf(i);
        }
        if (value instanceof Float f) {
            return FloatTag.valueOf(f);
        }
        // Bytes, shorts and longs also become a DoubleTag here, while Minecraft keeps each as its
        // own tag type.
        return DoubleTag.valueOf(value.doubleValue());
    }

    @Override
    public Tag createBoolean(boolean value) {
        return ByteTag.valueOf(value);
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public Tag createList(Stream<Tag> values) {
        ListTag list = new ListTag();
        values.forEach(list::add);
        return list;
    }

    @Override
    public Tag createMap(Map<Tag, Tag> entries) {
        CompoundTag compound = new CompoundTag();
        entries.forEach((key, value) -> compound.put(key.getAsString(), value));
        return compound;
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        if (input instanceof NumericTag numeric) {
            return DataResult.success(numeric.getAsNumber());
        }
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        if (input instanceof StringTag string) {
            return DataResult.success(string.getAsString());
        }
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        // Only a ListTag gives a stream here, while Minecraft also streams array tags such as
        // IntArrayTag.
        if (input instanceof ListTag list) {
            return DataResult.success(list.stream());
        }
        return DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, Tag>> getMapEntries(Tag input) {
        if (input instanceof CompoundTag compound) {
            Map<String, Tag> map = new LinkedHashMap<>();
            for (String key : compound.getAllKeys()) {
                map.put(key, compound.get(key));
            }
            return DataResult.success(map);
        }
        return DataResult.error(() -> "Not a map: " + input);
    }

    @Override
    public Tag set(Tag input, String key, Tag value) {
        CompoundTag compound = input instanceof CompoundTag existing ? existing.copy() : new CompoundTag();
        compound.put(key, value);
        return compound;
    }

    @Override
    public Tag remove(Tag input, String key) {
        if (input instanceof CompoundTag existing) {
            CompoundTag compound = existing.copy();
            compound.remove(key);
            return compound;
        }
        return input;
    }
}
