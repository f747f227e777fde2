// Stand-in for Ponder's PonderUI: the real library cannot be had here.
package net.createmod.ponder.foundation.ui;

import java.util.List;
import java.util.function.Supplier;

import net.createmod.ponder.foundation.PonderIndex;
import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.resources.ResourceLocation;

public class PonderUI {
    public int width = 427;
    public int height = 240;

    // The game's entry: opens Ponder for an item id and plays every scene registered for it.
    public static void open(ResourceLocation itemId) {
        List<Supplier<PonderScene>> scenes = PonderIndex.getScenes(itemId);
        System.out.println("[ponder] open " + itemId + ": " + scenes.size() + " scene(s)");
        PonderUI ui = new PonderUI();
        scenes.forEach(scene -> scene.get().play(ui));
    }
}
