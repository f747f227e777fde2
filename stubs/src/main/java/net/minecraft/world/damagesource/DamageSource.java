// Stand-in for Minecraft's DamageSource: the real game cannot be had here.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity entity;

    public DamageSource(ResourceKey<DamageType> type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    public Entity getDirectEntity() {
        return entity;
    }

    /**
     * Returns the direct entity too; the game tracks the two separately.
     */
    public Entity getEntity() {
        return entity;
    }
}
