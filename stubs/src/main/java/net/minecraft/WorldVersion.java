// Stand-in for Minecraft's WorldVersion: the real game cannot be had here.
package net.minecraft;

import net.minecraft.world.level.storage.DataVersion;

public interface WorldVersion {
    DataVersion getDataVersion();
}
