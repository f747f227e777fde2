// Stand-in for FML's ModList: the real loader cannot be had here.
package net.neoforged.fml;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loadedMods = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void setLoadedMods(Collection<String> modIds) {
        loadedMods.clear();
        loadedMods.addAll(modIds);
    }

    public boolean isLoaded(String modId) {
        return loadedMods.contains(modId);
    }
}
