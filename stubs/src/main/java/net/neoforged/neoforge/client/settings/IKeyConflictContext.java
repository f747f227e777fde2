// Stand-in for NeoForge's IKeyConflictContext: the real loader cannot be had here.
package net.neoforged.neoforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
