// Stand-in for Minecraft's PlayerAdvancements: the real game cannot be had here.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
    private final Map<ResourceLocation, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement.id(), id -> {
            AdvancementProgress started = new AdvancementProgress();
            started.update(advancement.value().requirements());
            return started;
        });
    }

    public boolean award(AdvancementHolder advancement, String criterion) {
        if (!getOrStartProgress(advancement).grantProgress(criterion)) {
            return false;
        }
        // Only prints; the game also grants rewards and announces the advancement once it is
        // complete.
        System.out.println("[advancement] " + advancement.id() + " " + criterion);
        return true;
    }
}
