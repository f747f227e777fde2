// Stand-in for Ponder's EntityElement: the real library cannot be had here.
package net.createmod.ponder.api.element;

import java.util.function.Consumer;

import net.createmod.ponder.foundation.element.PonderElementBase;
import net.minecraft.world.entity.Entity;

public class EntityElement extends PonderElementBase {
    private final Entity entity;

    public EntityElement(Entity entity) {
        this.entity = entity;
    }

    public void ifPresent(Consumer<Entity> action) {
        action.accept(entity);
    }
}
