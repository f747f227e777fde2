// Stand-in for Minecraft's DataVersion: the real game cannot be had here.
package net.minecraft.world.level.storage;

public class DataVersion {
    private final int version;

    public DataVersion(int version, String series) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
