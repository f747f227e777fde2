// Stand-in for Minecraft's SyncedDataHolder: the real game cannot be had here.
package net.minecraft.network.syncher;

import java.util.List;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> key);

    default void onSyncedDataUpdated(List<SynchedEntityData.DataValue<?>> values) {
    }
}
