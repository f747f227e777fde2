/*
 * Sits a player by spawning a bare entity on the seat block and making the player ride it; the
 * server discards that entity on its first tick with no passenger. isOccupied lets callers look
 * for an existing seat first, and the entity keeps no synced or saved data.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.init.ModEntities;

/**
 * Invisible entity a player rides while sitting on a seat block. It removes itself once empty.
 */
public class SeatEntity extends Entity {
    /** Top of the seat block's 3-pixel shape. */
    private static final double SEAT_HEIGHT = 3.0d / 16.0d;

    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
    }

    public static void sitDown(Level level, BlockPos pos, Player player) {
        SeatEntity seat = new SeatEntity(ModEntities.SEAT.get(), level);
        // A seat at -3,0,0 puts the entity at -2.5, 0.1875, 0.5: centred in x and z and raised
        // 3/16.
        seat.setPos(pos.getX() + 0.5d, pos.getY() + SEAT_HEIGHT, pos.getZ() + 0.5d);
        level.addFreshEntity(seat);
        player.startRiding(seat);
    }

    public static boolean isOccupied(Level level, BlockPos pos) {
        // The box is the block's own cube, which contains the seat entity because it sits only
        // 3/16 up.
        return !level.getEntitiesOfClass(SeatEntity.class, new AABB(pos)).isEmpty();
    }

    @Override
    public void tick() {
        super.tick();
        // Only the server discards, so a dismount frees the block one tick later.
        if (!this.level().isClientSide && !this.isVehicle()) {
            this.discard();
        }
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
        return KartEntity.legacyRidingPoint(this, entity, 0.0d);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
