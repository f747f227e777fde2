/*
 * Registers the kart and seat entity types into the entity type registry when the class
 * initializes. Each type is described by an EntityType.Builder that is created inside a supplier
 * and passed through Services.PLATFORM.noVelocityUpdates. It is only built, with its registry name
 * as id, when the registration factory runs.
 */
package net.ralvanor.createkart.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.SeatEntity;
import net.ralvanor.createkart.platform.Services;

public final class ModEntities {
    /**
     * Kart: tracked within 64 chunks, sent updates every tick, immune to fire, with a hitbox 1.3
     * blocks wide and 1.4 high.
     */
    public static final Supplier<EntityType<KartEntity>> KART =
        register(
            "kart",
            () -> Services.PLATFORM.noVelocityUpdates(
                EntityType.Builder.of(KartEntity::new, MobCategory.MISC)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .fireImmune()
                    .sized(1.3F, 1.4F)
            )
        );

    /**
     * Seat: a 0.25 by 0.35 hitbox tracked within 10 chunks. Integer.MAX_VALUE as the update
     * interval means scheduled position updates practically never fire, and noSummon keeps it out
     * of the summon command.
     */
    public static final Supplier<EntityType<SeatEntity>> SEAT =
        register(
            "seat",
            () -> Services.PLATFORM.noVelocityUpdates(
                EntityType.Builder.of(SeatEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.35F)
                    .clientTrackingRange(10)
                    .updateInterval(Integer.MAX_VALUE)
                    .noSummon()
                    .fireImmune()
            )
        );

    private ModEntities() {
    }

    /**
     * builder.get() runs inside the factory, so each builder is made at registration time, not at
     * field initialization. The raw cast bridges Supplier<EntityType<T>> to the registry's element
     * type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends Entity> Supplier<EntityType<T>> register(String name, Supplier<EntityType.Builder<T>> builder) {
        return Services.REGISTRY.register((Registry) BuiltInRegistries.ENTITY_TYPE, name, () -> builder.get().build(name));
    }

    public static void init() {
        // Intentionally empty. Referencing this class forces registration.
    }
}
