// Stand-in for FML's ModList: the real loader cannot be had here.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loadedMods = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void setLoadedMods(Collection<String> modIds) {
        loadedMods.clear();
        loadedMods.addAll(modIds);
    }

    public Set<String> getLoadedMods() {
        return Collections.unmodifiableSet(loadedMods);
    }

    public boolean isLoaded(String modId) {
        return loadedMods.contains(modId);
    }
}
