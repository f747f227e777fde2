// Stand-in for Minecraft's EntityDataSerializer: the real game cannot be had here (values are copied in memory, not sent).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id, this);
    }

    default T copy(T value) {
        return value;
    }
}
