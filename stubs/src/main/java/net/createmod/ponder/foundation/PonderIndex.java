// Stand-in for Ponder's PonderIndex: the real library cannot be had here.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.StoryBoardEntry;
import net.minecraft.resources.ResourceLocation;

public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final Map<ResourceLocation, List<StoryBoardEntry>> SCENES = new LinkedHashMap<>();
    private static boolean registered;

    private PonderIndex() {
    }

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
        registered = false;
    }

    public static void registerAll() {
        SCENES.clear();
        for (PonderPlugin plugin : PLUGINS) {
            plugin.registerScenes(new PonderSceneRegistrationHelper<ResourceLocation>(plugin.getModId(),
                    (id, entry) -> SCENES.computeIfAbsent(id, k -> new ArrayList<>()).add(entry)));
        }
        registered = true;
    }

    public static List<StoryBoardEntry> getStoryBoards(ResourceLocation component) {
        if (!registered) {
            registerAll();
        }
        return SCENES.getOrDefault(component, List.of());
    }
}
