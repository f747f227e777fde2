// Stand-in for Minecraft's Level: the real game cannot be had here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /**
     * Built from the built-in registries alone, so data-driven registries that a real world holds,
     * such as biomes, are absent here.
     */
    private static final RegistryAccess REGISTRY_ACCESS = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RegistryAccess registryAccess() {
        return REGISTRY_ACCESS;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return blocks;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored and no build-height check is made, unlike Minecraft, where
        // flags steer neighbour and client updates and positions outside the build height return
        // false.
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // onRemove runs on both sides here, whereas Minecraft's chunk calls it only on the server.
        old.onRemove(this, pos, state, false);
        if (!isClientSide) {
            state.onPlace(this, pos, old, false);
        }
        if (state.hasBlockEntity() && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntities.put(blockEntity.getBlockPos(), blockEntity);
            }
        }
        return true;
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public Map<BlockPos, BlockEntity> getBlockEntities() {
        return blockEntities;
    }

    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    @Nullable
    public Entity getEntity(int id) {
        for (Entity entity : entities) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        tickEntities();
    }

    // Ticks every entity that rides nothing; passengers are ticked through their vehicle.
    public void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isRemoved() || entity.isPassenger()) {
                continue;
            }
            entity.tick();
            tickPassengers(entity);
        }
        entities.removeIf(Entity::isRemoved);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.getPassengers())) {
            if (passenger.isRemoved() || passenger.getVehicle() != vehicle) {
                continue;
            }
            passenger.rideTick();
            tickPassengers(passenger);
        }
    }

    // Server sounds reach the player unless it is the one excluded; client sounds play for the
    // local player that made them.
    protected boolean isHeardBy(@Nullable Player player) {
        return isClientSide ? player != null : player == null;
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (isHeardBy(player)) {
            // Sounds are printed here rather than played or sent to players.
            System.out.println(String.format(Locale.ROOT, "[sound] %s %.2f %.2f", sound.getLocation(), volume, pitch));
        }
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Particles are printed here rather than spawned.
        if (isClientSide) {
            printParticle(particle, x, y, z, 1);
        }
    }

    protected void printParticle(ParticleOptions particle, double x, double y, double z, int count) {
        String id = String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()));
        String suffix = count == 1 ? "" : " x" + count;
        System.out.println(String.format(Locale.ROOT, "[particle] %s %.2f %.2f %.2f%s", id, x, y, z, suffix));
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvent(null, type, pos, data);
    }

    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
        // Only event 2001 is handled; every other level event type does nothing here, unlike
        // Minecraft.
        if (type != 2001 || !isHeardBy(player)) {
            return;
        }
        // 2001: a block was destroyed, its break particles and sound
        BlockState state = Block.stateById(data);
        System.out.println(String.format(Locale.ROOT, "[particle] minecraft:block %.2f %.2f %.2f (%s)",
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, state));
        SoundType sound = state.getSoundType();
        System.out.println(String.format(Locale.ROOT, "[sound] %s %.2f %.2f",
                sound.getBreakSound().getLocation(), (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F));
    }
}
