// Stand-in for Ponder's PonderIndex: the real library cannot be had here.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    private PonderIndex() {
    }

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    // Asks every plugin for its scenes and keeps those registered for the component, in order.
    public static List<Supplier<PonderScene>> getScenes(ResourceLocation component) {
        List<Supplier<PonderScene>> scenes = new ArrayList<>();
        for (PonderPlugin plugin : PLUGINS) {
            plugin.registerScenes(new PonderSceneRegistrationHelper<>((id, board) -> {
                if (id.equals(component)) {
                    scenes.add(() -> new PonderScene(plugin.getModId(), board));
                }
            }));
        }
        return scenes;
    }
}
