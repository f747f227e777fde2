// Stand-in for Minecraft's CollisionContext: the real game cannot be had here.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public interface CollisionContext {
    @Nullable
    Entity getEntity();

    static CollisionContext empty() {
        return () -> null;
    }
}
