// Stand-in for NeoForge's RegisterGuiLayersEvent: the real loader cannot be had here.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    private final List<Entry> layers = new ArrayList<>();

    public RegisterGuiLayersEvent(List<Entry> existingLayers) {
        layers.addAll(existingLayers);
    }

    public RegisterGuiLayersEvent() {
    }

    public void registerBelowAll(ResourceLocation id, LayeredDraw.Layer layer) {
        insert(0, id, layer);
    }

    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        insert(layers.size(), id, layer);
    }

    public void registerBelow(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        insert(indexOf(other), id, layer);
    }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        insert(indexOf(other) + 1, id, layer);
    }

    // Drawn in list order: the first entry is at the bottom.
    public List<Entry> getLayers() {
        return Collections.unmodifiableList(layers);
    }

    private int indexOf(ResourceLocation id) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).id().equals(id)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Attempted to order against an unregistered layer: " + id);
    }

    private void insert(int index, ResourceLocation id, LayeredDraw.Layer layer) {
        for (Entry entry : layers) {
            if (entry.id().equals(id)) {
                throw new IllegalArgumentException("Layer already registered: " + id);
            }
        }
        layers.add(index, new Entry(id, layer));
    }

    public record Entry(ResourceLocation id, LayeredDraw.Layer layer) {
    }
}
