// Stand-in for Ponder's PonderOverlayElement: the real library cannot be had here.
package net.createmod.ponder.api.element;

import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.gui.GuiGraphics;

public interface PonderOverlayElement extends PonderElement {
    void render(PonderScene scene, PonderUI ui, GuiGraphics graphics, float partialTicks);
}
