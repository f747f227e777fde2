// Stand-in for Minecraft's EntityDataAccessor: the real game cannot be had here.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
