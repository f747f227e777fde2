// Stand-in for Ponder's PonderUI: the real library cannot be had here.
package net.createmod.ponder.foundation.ui;

import java.util.List;

import net.createmod.ponder.api.element.PonderElement;
import net.createmod.ponder.api.element.PonderOverlayElement;
import net.createmod.ponder.api.registration.StoryBoardEntry;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.PonderIndex;
import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class PonderUI {
    private static final int MAX_TICKS = 20 * 60 * 10;
    public int width = 427;
    public int height = 240;

    // The game's entry: opens Ponder for an item id and plays every scene registered for it.
    public static PonderUI open(ResourceLocation itemId) {
        List<StoryBoardEntry> entries = PonderIndex.getStoryBoards(itemId);
        System.out.println("[ponder] open " + itemId + ": " + entries.size() + " scene(s)");
        PonderUI ui = new PonderUI();
        for (StoryBoardEntry entry : entries) {
            ui.play(compile(entry));
        }
        return ui;
    }

    public static PonderScene compile(StoryBoardEntry entry) {
        PonderScene scene = new PonderScene(entry.namespace());
        entry.board().program(new SceneBuilder(scene), new SceneBuildingUtil(scene));
        return scene;
    }

    public void play(PonderScene scene) {
        scene.begin();
        System.out.println("[ponder] scene " + scene.getId() + ": " + scene.getTitle());
        GuiGraphics graphics = new GuiGraphics(width, height);
        while (!scene.isDone() && scene.getTicks() < MAX_TICKS) {
            scene.tick();
            render(scene, graphics, 1f);
        }
        System.out.println("[ponder] end " + scene.getId() + " after " + scene.getTicks() + " ticks"
                + (scene.isFinished() ? "" : " (not marked finished)"));
    }

    public void render(PonderScene scene, GuiGraphics graphics, float partialTicks) {
        scene.getTransform().updateScreenParams(width, height);
        for (PonderElement element : List.copyOf(scene.getElements())) {
            if (element instanceof PonderOverlayElement overlay && element.isVisible()) {
                overlay.render(scene, this, graphics, partialTicks);
            }
        }
    }
}
