// Stand-in for Minecraft's EntityDataSerializers: the real game cannot be had here.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * The bodies are empty and encode nothing, unlike Minecraft's serializers, which are backed by
     * codecs.
     */
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
    };

    private EntityDataSerializers() {
    }
}
