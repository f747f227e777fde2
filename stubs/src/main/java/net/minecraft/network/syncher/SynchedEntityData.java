// Stand-in for Minecraft's SynchedEntityData: the real game cannot be had here.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    // Last id given out per class; a subclass continues after its nearest registered superclass.
    private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();

    private final SyncedDataHolder entity;
    private final DataItem<?>[] itemsById;
    private boolean isDirty;

    private SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] itemsById) {
        this.entity = entity;
        this.itemsById = itemsById;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ID_REGISTRY) {
            int id;
            if (ID_REGISTRY.containsKey(clazz)) {
                id = ID_REGISTRY.get(clazz) + 1;
            } else {
                id = 0;
                Class<?> current = clazz;
                while (current != Object.class && current != null) {
                    current = current.getSuperclass();
                    if (ID_REGISTRY.containsKey(current)) {
                        id = ID_REGISTRY.get(current) + 1;
                        break;
                    }
                }
            }
            // Sets no upper limit, while Minecraft throws once an id passes 254.
            ID_REGISTRY.put(clazz, id);
            return serializer.createAccessor(id);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
        return (DataItem<T>) itemsById[accessor.id()];
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return getItem(accessor).value;
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = getItem(accessor);
        if (!Objects.equals(value, item.value)) {
            item.value = value;
            entity.onSyncedDataUpdated(accessor);
            item.dirty = true;
            isDirty = true;
        }
    }

    // Values changed since the last call, or null when none; clears the dirty marks.
    public List<DataValue<?>> packDirty() {
        if (!isDirty) {
            return null;
        }
        List<DataValue<?>> values = new ArrayList<>();
        for (DataItem<?> item : itemsById) {
            if (item.dirty) {
                item.dirty = false;
                values.add(item.value());
            }
        }
        isDirty = false;
        return values;
    }

    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> values = null;
        for (DataItem<?> item : itemsById) {
            if (!Objects.equals(item.initialValue, item.value)) {
                if (values == null) {
                    values = new ArrayList<>();
                }
                values.add(item.value());
            }
        }
        return values;
    }

    // Takes values packed on the other side and tells the holder about each one.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            DataItem item = itemsById[value.id()];
            // Stores the value without checking its serializer, while Minecraft throws
            // IllegalStateException when the serializer differs from the slot's.
            item.value = value.value();
            entity.onSyncedDataUpdated(item.accessor);
        }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final Map<Integer, DataItem<?>> items = new HashMap<>();

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            // Overwrites a repeated id, while Minecraft's builder throws on duplicates.
            items.put(accessor.id(), new DataItem<>(accessor, value));
            return this;
        }

        public SynchedEntityData build() {
            DataItem<?>[] array = new DataItem<?>[items.size()];
            // Does not check for undefined slots, while Minecraft throws IllegalStateException
            // when an id slot is left undefined.
            items.forEach((id, item) -> array[id] = item);
            return new SynchedEntityData(entity, array);
        }
    }

    private static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initialValue;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }

        DataValue<T> value() {
            return new DataValue<>(accessor.id(), accessor.serializer().copy(value));
        }
    }

    public record DataValue<T>(int id, T value) {
    }
}
