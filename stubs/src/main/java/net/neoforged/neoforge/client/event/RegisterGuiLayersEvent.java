// Stand-in for NeoForge's RegisterGuiLayersEvent: the real loader cannot be had here.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    private final List<Entry> layers = new ArrayList<>();

    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        layers.add(new Entry(id, layer));
    }

    // Drawn in list order: the first entry is at the bottom.
    public List<Entry> getLayers() {
        return layers;
    }

    public record Entry(ResourceLocation id, LayeredDraw.Layer layer) {
    }
}
