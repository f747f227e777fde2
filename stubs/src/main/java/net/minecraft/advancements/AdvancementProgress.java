// Stand-in for Minecraft's AdvancementProgress: the real game cannot be had here.
package net.minecraft.advancements;

import java.util.ArrayList;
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

    public boolean hasProgress() {
        return criteria.containsValue(true);
    }

    public boolean grantProgress(String criterion) {
        if (criteria.get(criterion) == Boolean.FALSE) {
            criteria.put(criterion, true);
            return true;
        }
        return false;
    }

    public boolean revokeProgress(String criterion) {
        if (criteria.get(criterion) == Boolean.TRUE) {
            criteria.put(criterion, false);
            return true;
        }
        return false;
    }

    public boolean isCriterionDone(String criterion) {
        return criteria.get(criterion) == Boolean.TRUE;
    }

    public List<String> getRemainingCriteria() {
        List<String> remaining = new ArrayList<>();
        criteria.forEach((name, done) -> {
            if (!done) {
                remaining.add(name);
            }
        });
        return remaining;
    }

    public List<String> getCompletedCriteria() {
        List<String> completed = new ArrayList<>();
        criteria.forEach((name, done) -> {
            if (done) {
                completed.add(name);
            }
        });
        return completed;
    }

    @Override
    public String toString() {
        return "AdvancementProgress" + criteria;
    }
}
