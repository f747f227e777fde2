// Stand-in for NeoForge's KeyConflictContext: the real loader cannot be had here.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL,
    IN_GAME;

    // IN_GAME keys count only while no screen is open.
    @Override
    public boolean isActive() {
        return this == UNIVERSAL || Minecraft.getInstance().screen == null;
    }
}
