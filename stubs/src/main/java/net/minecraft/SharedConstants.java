// Stand-in for Minecraft's SharedConstants: the real game cannot be had here.
package net.minecraft;

import net.minecraft.world.level.storage.DataVersion;

public final class SharedConstants {
    public static final int WORLD_VERSION = 3955;
    public static final String VERSION_STRING = "1.21.1";

    private static final WorldVersion CURRENT_VERSION = new WorldVersion() {
        private final DataVersion dataVersion = new DataVersion(WORLD_VERSION, "main");

        @Override
        public DataVersion getDataVersion() {
            return dataVersion;
        }

        @Override
        public String getName() {
            return VERSION_STRING;
        }
    };

    private SharedConstants() {
    }

    public static WorldVersion getCurrentVersion() {
        return CURRENT_VERSION;
    }
}
