// Stand-in for Minecraft's SyncedDataHolder: the real game cannot be had here.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> key);
}
