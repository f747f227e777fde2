// Stand-in for Minecraft's AdvancementProgress: the real game cannot be had here.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    private AdvancementRequirements requirements = new AdvancementRequirements(List.of());

    public void update(AdvancementRequirements requirements) {
        this.requirements = requirements;
        criteria.keySet().retainAll(requirements.names());
        for (String name : requirements.names()) {
            criteria.putIfAbsent(name, false);
        }
    }

    public boolean isDone() {
        return requirements.test(this::isCriterionDone);
    }

    public boolean grantProgress(String criterion) {
        if (criteria.get(criterion) == Boolean.FALSE) {
            criteria.put(criterion, true);
            return true;
        }
        return false;
    }

    private boolean isCriterionDone(String criterion) {
        return criteria.get(criterion) == Boolean.TRUE;
    }
}
