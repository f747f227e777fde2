// Stand-in for Minecraft's SharedConstants: the real game cannot be had here.
package net.minecraft;

import net.minecraft.world.level.storage.DataVersion;

public final class SharedConstants {
    public static final int WORLD_VERSION = 3955;

    private static final DataVersion DATA_VERSION = new DataVersion(WORLD_VERSION, "main");

    private SharedConstants() {
    }

    public static WorldVersion getCurrentVersion() {
        return () -> DATA_VERSION;
    }
}
